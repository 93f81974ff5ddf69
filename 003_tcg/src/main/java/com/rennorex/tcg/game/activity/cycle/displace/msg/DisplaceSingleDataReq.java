/*
 * Incoming request for the data of a single displacement activity. The body is decoded into Req,
 * and its activity id is passed to getData on the player's displacement record.
 */
package com.rennorex.tcg.game.activity.cycle.displace.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1047, b = 2, from = 0, to = 2, hasContent = false, title = "单个置换数据 の 请求")
@MsgInputData(type = DisplaceSingleDataReq.Req.class)
public class DisplaceSingleDataReq extends GameMsgInput {
	
	/**
		属性			类型						说明
		activityId		Int						活动ID
	 */
	@ApiClass(note = "置换数据 の 请求参数")
	public static class Req {
		
		/** 活动ID */
		@ApiField(note = "活动ID")
		public int activityId;
		
	}
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// Any result is dropped here and handle sends nothing itself, so any reply to the client
		// has to come from getData.
		master.activity.cycle.displace.getData(req.activityId);
	}
	
	@Override
	public String toString() {
		return "DisplaceSingleDataReq()";
	}
	
}
