/*
 * Records an aim at one fighter, using only the inherited type and pid.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.debug.FHelper;

/**
 * 瞄准结果<br/>
 * - 目标ID
 */
@ApiClass(note="瞄准结果")
public class AimResult extends ActionResult<AimResult> {

	public AimResult() {
		type= PlayEnum.ResultType.AIM;
	}

	@Override
	public String toString(){
		// Skips the base type description.
		return "瞄准 "+ FHelper.name(pid);

	}

}
