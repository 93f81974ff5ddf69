/*
 * Marks a fighter's death, carrying only the inherited type code and target pid.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.play.PlayEnum;

/**
 * 死亡结果<br/>
 */
@ApiClass(note="死亡结果")
public class DeadResult extends ActionResult<DeadResult> {

	public DeadResult() {
		super();
		this.type= PlayEnum.ResultType.DEAD;
	}

}
