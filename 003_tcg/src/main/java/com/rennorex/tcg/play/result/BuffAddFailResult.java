/*
 * Reports a buff that could not be applied, identified only by its template ID; it is the one
 * result type here that reports itself as disabled.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.PlayEnum;

/**
 * buff添加失败
 */
@ApiClass(note="buff添加失败结果")
public class BuffAddFailResult extends ActionResult<BuffAddFailResult> {

	public BuffAddFailResult() {
		super();
		this.type= PlayEnum.ResultType.BUFF_ADD_FAIL;
	}
	
	@Override
	public boolean enabled() {
		return false;
	}

	@ApiField(note="buff模板ID")
	@MongoMark
	public int buffTid;

	public BuffAddFailResult buffTidSet(int buffTid){
		this.buffTid=buffTid;
		return this;
	}

	@Override
	public String toString(){
		// Appends the template ID to the base type and target text.
		return super.toString()+" buffTid="+buffTid;
	}

}
