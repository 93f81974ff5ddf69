/*
 * Reply body of the cross boss calls, holding only a return code.
 */
package com.rennorex.tcg.game.farm.crossBoss;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "跨服BOSS返回")
public class CrossBossCommonResp {
	@ApiField(note = "请求返回码")
	public int retCode;
}
