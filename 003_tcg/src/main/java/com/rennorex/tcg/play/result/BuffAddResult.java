/*
 * Reports a buff newly applied to a fighter, keeping its own Buff instance filled from the applied
 * one and taking the owner as target.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.Buff;

/**
 * buff添加
 */
@ApiClass(note="buff添加结果")
public class BuffAddResult extends ActionResult<BuffAddResult> {

	public BuffAddResult() {
		super();
		this.type = PlayEnum.ResultType.BUFF_ADD;
	}

	public BuffAddResult buffSet(Buff buff) {
		// Sets pid from the owner, so no separate pidSet call is needed.
		super.pidSet(buff.owner);
		this.buff = new Buff();
		this.buff.readFrom(buff,true);
		return this;
	}


	@ApiField(note = "buff")
	@MongoMark
	public Buff buff;

	@Override
	public String toString() {
		return super.toString()+" buff="+ buff;
	}
}
