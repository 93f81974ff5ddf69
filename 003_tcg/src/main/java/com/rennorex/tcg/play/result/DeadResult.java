package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;

/**
 * 死亡结果<br/>
 */
@ApiClass(note="死亡结果")
public class DeadResult extends ActionResult<DeadResult> {

	public DeadResult() {
		super();
		this.type= 7;
	}

}
