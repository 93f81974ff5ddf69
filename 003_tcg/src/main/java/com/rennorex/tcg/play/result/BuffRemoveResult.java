/*
 * Reports a buff removed from a fighter, identifying it by its in-play instance ID and template ID
 * rather than carrying the Buff object as the add and update results do.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.PlayEnum;

/**
 * buff移除
 */
@ApiClass(note="buff移除结果")
public class BuffRemoveResult extends ActionResult<BuffRemoveResult> {

	public BuffRemoveResult() {
		super();
		this.type= PlayEnum.ResultType.BUFF_REMOVE;
	}

	@ApiField(note="buff的剧本临时ID")
	@MongoMark
	public int buffPid;

	@ApiField(note="buff的剧本模板ID")
	@MongoMark
	public int buffTid;

	public BuffRemoveResult buffPidSet(int buffPid){
		this.buffPid=buffPid;
		return this;
	}

	public BuffRemoveResult buffTidSet(int buffTid){
		this.buffTid=buffTid;
		return this;
	}

	@Override
	public String toString(){
		// Both IDs stay 0 when their setters are not called.
		return super.toString()+" buffPid="+buffPid+", buffTid="+buffTid;
	}
}
