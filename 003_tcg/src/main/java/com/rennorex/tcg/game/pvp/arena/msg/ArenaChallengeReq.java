/*
 * Handles an arena challenge request. A per-master interval on OP_ARENA_CHALLENGE throttles
 * requests. The body gives the opponent id, the unreal flag and the skip flag, and
 * Game.pvp.arena.challenge runs under operation 5000. Participation is recorded only on success,
 * and the result always goes back as a notice.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.OperationLog;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * 进行挑战 の 请求
 */
@MsgDef(codec = 1, a = 90, b = 5, from = 0, to = 2, title = "进行挑战 の 请求", hasContent = true)
@MsgInputData(type = ArenaChallengeReq.Req.class)
public class ArenaChallengeReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		if (!master.cur.op.allowInterval(OperationLog.OP_ARENA_CHALLENGE)) {
			master.cur.op.alert();
			return;
		}
		// The interval is marked before the body is parsed, so every request that passes the check
		// starts a new interval, whatever happens next.
		master.cur.op.didInterval(OperationLog.OP_ARENA_CHALLENGE);

		Req req = msg.jsonValue(Req.class);

		master.cur.op.setOperation(5000);

		EcResult<?> r = Game.pvp.arena.challenge(master, req.masterIdHex, req.unreal, req.skip);

		// A failed challenge records no participation.
		if (r.ok()) {
			SA.stat.participate.record(master, 1090);
		}

		master.cur.op.clearOperation();

		// The result is sent on success and failure alike, so errors from challenge reach the
		// client here.
		Game.common.notice.message(master, r, true);

	}

	@ApiClass(note = "进行挑战 の 请求参数")
	public static class Req {
		/**
		 * The client echoes the flag it was given so the lookup can go straight to robot or real
		 * players.
		 */
		@ApiField(note = "是否是虚构角色", description = "我给你的挑战对象信息里是有的，你原封不动返回给我即可，用于优化查找速度")
		public boolean unreal;

		@ApiField(note = "对手主角唯一ID", description = "我给你的挑战对象信息里的owner._idHex")
		public String masterIdHex;

		@ApiField(note = "跳过战斗")
		public boolean skip;

	}
}
