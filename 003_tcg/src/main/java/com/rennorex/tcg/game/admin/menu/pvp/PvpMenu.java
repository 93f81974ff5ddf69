/*
 * Registers PVP admin commands, mostly for the arena. They clear the arena ranking, set and
 * re-record the master's points, reset guide and time fields, run the day, season-end and
 * season-reward jobs on demand, and challenge the first listed opponent. A cross-server challenge
 * command follows, and the last handler is empty. The points and time commands send a fresh
 * ArenaDataResp.
 */
package com.rennorex.tcg.game.admin.menu.pvp;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaDataResp;
import com.rennorex.tcg.game.pvp.arena.time.ArenaDayJob;
import com.rennorex.tcg.game.pvp.arena.time.ArenaSeasonJob;
import com.rennorex.tcg.game.pvp.arena.time.ArenaSeasonRewardJob;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.play.part.PlaySideBuilder;

import java.util.List;

public class PvpMenu extends MenuSetup {
    public PvpMenu() {
        super("PVP");
        this.reg("演武场#清空排行榜数据", 0, "", (master, params) -> {
            Game.rank.arena.getList().clear();
            // activeForOnline runs the lambda for online masters, each of whom gets the notice,
            // not only the caller.
            Game.master.holder.activeForOnline(m -> Game.common.notice.message(m, "演武场排行榜数据已被清空!"));
        });

        this.reg("演武场#设置我的积分", 1, "", (master, params) -> {
            Integer pt = Integer.valueOf(params.get(0));
            master.pvp.arena.points = pt;
            // Points are assigned before record so the rank entry is written with the new value.
            Game.rank.arena.record(master, PlaySideBuilder.createByMaster(master, 1001));
            new ArenaDataResp(master).sendNow(master);
            Game.common.notice.message(master, "设置我的演武场积分=" + pt + "!");
        });

        this.reg("演武场#重置新手引导", 0, "", (master, params) -> {
            master.pvp.arena.welcomeTime = 0;
            master.pvp.arena.opponentWelcomed = false;
            Game.common.notice.message(master, "新手引导重置成功");
        });

        this.reg("演武场#执行一次日结算", 0, "", (master, params) -> {
            ArenaDayJob job = new ArenaDayJob();
            try {
                // The job runs with a null argument. Any exception is only printed, so the caller
                // gets no message either way. The two job commands below follow the same pattern.
                job.execute(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        this.reg("演武场#赛季立即结束", 0, "", (master, params) -> {
            ArenaSeasonJob job = new ArenaSeasonJob();
            try {
                job.execute(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        this.reg("演武场#赛季奖励发放", 0, "", (master, params) -> {
            ArenaSeasonRewardJob job = new ArenaSeasonRewardJob();
            try {
                job.execute(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        this.reg("演武场#时间指标拉回当前", 0, "", (master, params) -> {
            long now = System.currentTimeMillis();
            // All three timestamps take one shared now value, so the day and season resets count
            // from the same moment.
            master.pvp.arena.resetTimeForDay = now;
            master.pvp.arena.resetTimeForSeason = now;
            master.pvp.arena.lastFindOpponentsTime = now;
            master.pvp.arena.challengeTimesInSeason = 15;
            new ArenaDataResp(master).sendNow(master);
        });

        this.reg("演武场#挑战", 0, "", (master, params) -> {
            EcResult<List<RankArenaPO>> r = Game.pvp.arena.getOpponentList(master);
            System.out.println(r);
            // The first entry of the opponent list supplies both the id and the side's unreal
            // flag. Both results are only printed to standard output.
            String opponentIdHex = r.getData().get(0).owner._idHex;
            EcResult r_c = Game.pvp.arena.challenge(master, opponentIdHex, r.getData().get(0).side.unreal, false);
            System.out.println(r_c);
        });

        this.reg("跨服竞技场#挑战", 1, "被挑战者的唯一ID" , (master, params) -> {
            Game.pvp.across.challenge(master,params.get(0));
        });

        this.reg("跨服天梯赛#请求对手", 0, "", (master, params) -> {
        });
    }
}
