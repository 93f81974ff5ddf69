/*
 * Reports a buff whose state changed, storing its own Buff instance filled from the current one
 * and taking the buff's owner as target.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.Buff;

/**
 * buff更新
 */
@ApiClass(note="buff更新结果")
public class BuffUpdateResult extends ActionResult<BuffUpdateResult> {

	public BuffUpdateResult() {
		super();
		this.type = PlayEnum.ResultType.BUFF_UPDATE;
	}

	public BuffUpdateResult buffSet(Buff buff) {
		super.pidSet(buff.owner);
		this.buff = new Buff();
		// Same copy step as BuffAddResult.buffSet; only the type code and log text differ.
		this.buff.readFrom(buff,true);
		return this;
	}

	@ApiField(note = "buff")
	@MongoMark
	public Buff buff;

	@Override
	public String toString() {
		return super.toString()+" 更新为"+ buff;
	}

}
