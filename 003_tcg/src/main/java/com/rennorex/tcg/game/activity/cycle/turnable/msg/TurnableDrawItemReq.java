/*
 * Handles the client's wheel draw request by reading the JSON body into Req and passing the draw
 * type to the player's own wheel state. That state checks the cost, rolls the prizes and sends the
 * draw result back itself.
 */
package com.rennorex.tcg.game.activity.cycle.turnable.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1054, b = 3, from = 0, to = 2, title = "转盘抽奖 の 请求", hasContent = false)
@MsgInputData(type = TurnableDrawItemReq.Req.class)
public class TurnableDrawItemReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// No checks happen here, because drawItem rejects any type that has no cost config row.
		master.activity.cycle.turnable.drawItem(req.type);
	}
	
	@ApiClass(note = "召唤福利奖励领取 の 请求参数")
	public static class Req {
		@ApiField(note = "类型，1单抽，2 10连")
		public int type;
	}
	
}
