/*
 * Incoming request that runs one displacement. The JSON body is decoded into the nested Req
 * holder. Its activity id and hex instance id are then handed to the player's displacement record,
 * which does the actual work.
 */
package com.rennorex.tcg.game.activity.cycle.displace.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1047, b = 4, from = 0, to = 2, hasContent = false, title = "置换执行 の 请求")
@MsgInputData(type = DisplaceExeReq.Req.class)
public class DisplaceExeReq extends GameMsgInput {
	
	/**
		属性			类型						说明
	 	activityId		Int						活动ID
	 	idHex			String					需要置换的实例id
	 */
	@ApiClass(note = "限时重置执行 の 请求参数")
	public static class Req {
		
		/** id */
		@ApiField(note = "id", description = "需要置换的实例id")
		public String idHex;
		/** 活动ID */
		@ApiField(note = "活动ID")
		public int activityId;
		
	}
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// Neither value is checked here before being passed on, so all validation of the activity
		// id and instance id belongs to displace.
		master.activity.cycle.displace.displace(req.activityId, req.idHex);
	}
	
	@Override
	public String toString() {
		return "DisplaceExeReq()";
	}
	
}
