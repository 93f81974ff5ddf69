/*
 * Handles a request to admire a player on the arena ranking, given a zero-based rank index. It
 * rejects indices outside the admire range or the current list, and stops once the daily count of
 * admired owner ids reaches its cap or the owner was already admired. On success it calls
 * beAdmired on the entry, records the owner id and grants the configured currency through the
 * wallet. It then replies with the owner id and amount, and copies the admire count onto that
 * player's champion rank entry if there is one.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDArena;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.game.rank.po.RankChampionPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 演武场排行榜点赞 の 请求
 */
@MsgDef(codec = 1, a = 90, b = 13, from = 0, to = 2, title = "演武场排行榜点赞 の 请求", hasContent = true)
@MsgInputData(type = ArenaAdmireReq.Req.class)
public class ArenaAdmireReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		List<RankArenaPO> list = Game.rank.arena.getList();
		// The range check runs before the size check, so a too-high index gets the range message
		// even on a short list; with a range of 10, index 10 is refused because only 0 to 9
		// qualify.
		if (req.index >= GDArena.ADMIRE_RANGE) {// 索引从0开始，前N名即索引0到N-1
			Game.common.notice.message(master, "仅能为排行榜前" + GDArena.ADMIRE_RANGE + "名的玩家点赞哦");
			return;
		}
		// 防超出
		if (req.index < 0 || req.index >= list.size()) {
			Game.common.notice.message(master, "超出排行榜范围");
			return;
		}
		// The daily cap is the size of admireMasterIds, so each distinct admired owner uses up one
		// admire.
		if (master.pvp.arena.admire.admireMasterIds.size() >= GDArena.ADMIRE_MAX_TIMES_ONE_DAY) {
			Game.common.notice.message(master, "已超过每日最大点赞次数");
			return;
		}

		RankArenaPO rank = list.get(req.index);
		// Duplicates are matched by owner id, not by index, so the same player found at another
		// rank is still refused.
		if (master.pvp.arena.admire.admireMasterIds.contains(rank.owner._idHex)) {
			Game.common.notice.message(master, "你今日已为之点赞过了");
			return;
		}
		rank.beAdmired();
		master.pvp.arena.admire.admireMasterIds.add(rank.owner._idHex);

		// 完成，走钱包统一发放
		master.cur.op.setOperation(22300);
		master.wallet.add_m0(GDArena.ADMIRE_REWARD_M0, true);
		master.cur.op.clearOperation();

		// 点赞完成返回
		new ArenaAdmireResp(rank.owner._idHex, GDArena.ADMIRE_REWARD_M0).sendNow(master);

		// 同步冠军榜上的被点赞次数
		RankChampionPO championRankPO = Game.rank.champion.findByMaster(rank.owner._idHex);
		// The count is copied, not incremented, so both ranks hold the same value.
		if (championRankPO != null) {
			championRankPO.admiredTimes = rank.admiredTimes;
		}
	}

	@ApiClass(note = "")
	public static class Req {

		@ApiField(note = "点赞的排行榜名次", description = "从0开始，即第一名就是0")
		public int index;

	}

}
