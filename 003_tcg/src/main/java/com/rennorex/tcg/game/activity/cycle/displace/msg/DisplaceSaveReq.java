/*
 * Incoming request that either keeps or discards a displacement result for an activity. The body
 * is decoded from JSON into Req and handed to saveOrCancel on the player's displacement record.
 * That call is wrapped in an operation marker on the player's current state, so work done inside
 * it is tagged as a displacement save.
 */
package com.rennorex.tcg.game.activity.cycle.displace.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1047, b = 5, from = 0, to = 2, hasContent = true, title = "限时置换保存 の 请求")
@MsgInputData(type = DisplaceSaveReq.Req.class)
public class DisplaceSaveReq extends GameMsgInput {
	
	/**
		属性			类型						说明
		isSave			Boolean					请求指令
		activityId		Int						活动ID
	 */
	@ApiClass(note = "限时置换保存或取消 の 请求参数")
	public static class Req {
		
		/** 请求指令 */
		@ApiField(note = "请求指令", description = "ture为保存，false为取消")
		public boolean isSave;
		/** 活动ID */
		@ApiField(note = "活动ID")
		public int activityId;
		
	}
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// Sets the marker before saveOrCancel runs, with argument 1 for keep and 0 for cancel.
		master.cur.op.setOperation(GDOperation.DISPLACE_SAVE, req.isSave? 1 : 0);
		master.activity.cycle.displace.saveOrCancel(req.activityId, req.isSave);
		// Clears the marker so that later operations are not tagged as a displacement save.
		master.cur.op.clearOperation();
	}
	
	@Override
	public String toString() {
		return "DisplaceSaveReq()";
	}
	
}
