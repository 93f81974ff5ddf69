/*
 * After initialization, reads 伤害附加 (default 0) into the public addHurtRate field. This class
 * itself applies the value to nothing.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;

@ApiClass(note = "孔宣被动3")
public class 万妖颂BH extends BuffHandler {

	public double addHurtRate;

	@Override
	public void afterInitialize() {
		LocationSearch scriptArgs = buff.tpl.scriptArgs;
		this.addHurtRate = scriptArgs.getDouble("伤害附加", 0);
	}

}
