/*
 * Fetches arena opponents for the master. Requests are limited to one per 500 milliseconds, using
 * the stored lastFindOpponentsTime.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 获取挑战对手 の 请求
 */
@MsgDef(codec = 1, a = 90, b = 3, from = 0, to = 2, title = "获取挑战对手 の 请求", hasContent = false)
public class ArenaOpponentListReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {

		// 展示也是有间隔的，避免请求过快
		long now = System.currentTimeMillis();
		// A future timestamp resets to now; now minus last is then 0, so this request is refused
		// and the next one after 500 ms passes.
		if (master.pvp.arena.lastFindOpponentsTime > now) {// 记录时间晚于当前时间时重置，避免永远无法查找
			master.pvp.arena.lastFindOpponentsTime = now;
		}
		// With last at 1000 and now at 1300 the gap is 300, under 500, so the request is refused.
		if (now - master.pvp.arena.lastFindOpponentsTime < 500) {// 毫秒为单位
			Game.common.notice.message(master, "请稍等片刻再请求对手吧");
			return;
		}

		EcResult<List<RankArenaPO>> r = Game.pvp.arena.getOpponentList(master);
		// The notice goes out whatever the result; the list is sent only on success.
		Game.common.notice.message(master,r,true);
		if(r.ok()) {
			new ArenaOpponentListResp(r.getData()).sendNow(master);
		}
		// The timestamp is updated even when the lookup fails, but not when the request was
		// throttled.
		master.pvp.arena.lastFindOpponentsTime = now;
	}

}
