/*
 * Response listing the heroes produced by one summon, each with a flag saying whether it should be
 * highlighted.
 */
package com.rennorex.tcg.game.activity.cycle.praying.pool.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 1039, b = 6, from = 2, to = 0, title = "英雄祈愿池召唤执行 の 返回", hasContent = true)
public class PrayingPoolCallExeResp extends GameMsgOutput {
	
	@ApiField(note = "英雄召唤结果", valueClass = ResultItem.class)
	public List<ResultItem> result = new ArrayList<>();


	/**
	 * Appends one entry per call, so the list keeps the order in which heroes were added.
	 */
	public void add(int tid, boolean focus) {
		ResultItem item = new ResultItem();
		item.tid = tid;
		item.focus = focus;
		this.result.add(item);
	}

	@Override
	public String toString() {
		return "PrayingPoolCallExeResp(result=" + this.result + ")";
	}

	/**
	 * One summoned hero: its template id and its highlight flag.
	 */
	@ApiClass(note = "")
	public static class ResultItem{

		@ApiField(note = "英雄模板ID")
	    public int tid;

		@ApiField(note = "是否突出显示")
	    public boolean focus;

	}


}
