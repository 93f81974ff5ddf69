/*
 * Handles a client request to buy goods from the guild treasure. The JSON body is read into Req,
 * the purchase runs under an operation code set on the player's current context, and the result is
 * sent back to the player as a notice.
 */
package com.rennorex.tcg.game.guild.treasure.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会宝库购买道具 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 4011, title = "公会宝库购买道具 の 请求", hasContent = true, from = 0, to = 2)
@MsgInputData(type = BuyGuildTreasureReq.Req.class)
public class BuyGuildTreasureReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		final Req req = msg.jsonValue(Req.class);
		// The operation code 26300 is set just before buyItem and cleared right after, so it
		// covers only the purchase itself.
		master.cur.op.setOperation(26300);
		final EcResult r = master.guild.treasure.buyItem(req.tid, req.num);
		master.cur.op.clearOperation();
		Game.common.notice.message(master, r, true);
	}

	@ApiClass(note = "公会宝库购买道具 の 请求参数")
	public static final class Req {
		/**
		 * 商品ID
		 */
		@ApiField(note = "商品ID", description = "")
		public int tid;

		/**
		 * 数量
		 */
		@ApiField(note = "数量", description = "")
		public int num;
	}
}
