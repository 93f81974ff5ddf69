/*
 * Ends an arena season: it recalculates every ranked master's points through ArenaTools, stamps
 * the season reset time, reinitializes masters and empties the participant records.
 */
package com.rennorex.tcg.game.pvp.arena.time;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pvp.arena.ArenaTools;
import com.rennorex.tcg.game.rank.po.RankArenaPO;

import java.util.List;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArenaSeasonJob extends ArenaJob {

    private Logger logger = LoggerFactory.getLogger(ArenaSeasonJob.class);

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        logger.info("演武场赛季重置开始");
        handle();
    }

    /**
     * The season reward job is scheduled nine minutes earlier, so rewards are mailed from the
     * ranking and participant list before this method changes them.
     */
    private void handle() {
        // 赛季数据重置
        List<RankArenaPO> list = Game.rank.arena.getList();
        for (RankArenaPO rank : list) {
            rank.points = ArenaTools.updatePointsOnSeasonOver(rank.points);
        }

        // 本类型的数据改变
        Game.pvp.arena.data.resetTimeForSeason = System.currentTimeMillis();

        // 主角数据重置
        resetMasterByInit();

        // 参与记录重置
        Game.pvp.arena.data.clearWhenSeasonOver();
    }
}
