/*
 * Registers admin commands that act on the single shared champion-event state: scheduling a start,
 * forcing the end, and reporting the current round, period and number of pulled players.
 */
package com.rennorex.tcg.game.admin.menu.champion;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionSPO;

public class ChampionMenu extends MenuSetup {

	public ChampionMenu() {
		super("冠军赛");

		reg("开始一场冠军赛", 1, "参数1:秒数（多少秒后开始，默认10秒）", (master, params) -> {
			// The delay in seconds, 10 by default, becomes an absolute start time in milliseconds;
			// for example, 30 gives now plus 30000 ms.
			int second = toInt(params, 0, 10);
			Game.pvp.champion.status.onStart(System.currentTimeMillis() + 1000 * second);
			Game.common.notice.message(master, "冠军赛即将开始！");
		});

		reg("终止冠军赛", 0, "", (master, params) -> {
			Game.pvp.champion.status.onOver();
			Game.common.notice.message(master, "本期冠军赛已结束！");
		});

		reg("当前状态查询", 0, "", (master, params) -> {
			ChampionSPO status = Game.pvp.champion.status;
			Game.common.notice.message(master, "回合数:" + status.timeTable.round + " 阶段:" + status.timeTable.period);
		});

		reg("冠军赛拉取人数查询", 0, "", (master, params) -> {
			ChampionSPO status = Game.pvp.champion.status;
			Game.common.notice.message(master, "当前已拉取的人数" + status.players.size());
		});
	}

}
