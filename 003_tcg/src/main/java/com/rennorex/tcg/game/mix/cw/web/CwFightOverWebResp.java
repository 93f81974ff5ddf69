/*
 * Reply to a fight-over request that holds a single CWFightLog. It does not extend EcResult, so it
 * carries no status of its own.
 */
package com.rennorex.tcg.game.mix.cw.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.cw.po.CWFightLog;

@ApiClass(note = "国战战斗结束的web返回")
public class CwFightOverWebResp {
	@ApiField(note = "战斗日志")
	public CWFightLog log;

	@Override
	public String toString() {
		return "CwFightOverWebResp{" +
				"log=" + log +
				'}';
	}
}
