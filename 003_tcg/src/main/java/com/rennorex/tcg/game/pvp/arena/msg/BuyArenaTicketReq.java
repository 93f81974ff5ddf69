/*
 * Buys arena challenge tickets. The requested count goes to buyTicket under operation 830, and the
 * player is told only about failures.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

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
 * 购买竞技场挑战券 の 请求
 */
@MsgDef(codec = 1, a = 90, b = 15, from = 0, to = 2, title = "购买竞技场挑战券 の 请求", hasContent = true)
@MsgInputData(type = BuyArenaTicketReq.Req.class)
public class BuyArenaTicketReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		master.cur.op.setOperation(830);
		EcResult<?> r = master.pvp.arena.buyTicket(req.num);
		master.cur.op.clearOperation();
		// On success this handler sends nothing itself; only the error text of a failed result is
		// shown.
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
		}

	}

	@ApiClass(note = "购买竞技场挑战券 の 请求参数")
	public static class Req {
		/**
		 * This handler applies no check of its own to num before passing it on.
		 */
		@ApiField(note = "购买数量")
		public int num;
	}

}
