/*
 * Outgoing message that carries summon results as an ordered list of tid/focus pairs. The list
 * starts empty, and callers fill it through add before the message is sent.
 */
package com.rennorex.tcg.game.activity.cycle.baoqingfang.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 1036, b = 5, from = 2, to = 0, title = "召唤执行 の 返回", hasContent = true)
public class BaoQingFangCallResp extends GameMsgOutput {


	@ApiField(note = "召唤结果", valueClass = ResultItem.class)
	public List<ResultItem> result;

	public BaoQingFangCallResp() {
		super();
		this.result = new ArrayList<ResultItem>();
	}

	/**
	 * Appends in call order, so results appear in the same sequence they were added.
	 */
	public void add(int tid, boolean focus) {
		ResultItem item = new ResultItem();
		item.tid = tid;
		item.focus = focus;
		this.result.add(item);
	}

	@ApiClass(note = "")
	public static class ResultItem {
		@ApiField(note = "ID")
		public int tid;

		@ApiField(note = "是否突出显示")
		public boolean focus;
	}

	@Override
	public String toString() {
		return "BaoQingFangCallResp(result=" + this.result + ")";
	}
}
