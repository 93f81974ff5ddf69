/*
 * Runs the daily arena settlement: it stamps the day reset time, mails rank rewards, reinitializes
 * masters' arena state and saves the rank data. Ranked masters get a mail for their rank's tier.
 * Participants who received no tier reward get the default daily reward instead, so no master gets
 * both.
 */
package com.rennorex.tcg.game.pvp.arena.time;

import com.rennorex.basic.time.TimeCostCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.rank.po.RankArenaPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArenaDayJob extends ArenaJob {

    private Logger logger = LoggerFactory.getLogger(ArenaDayJob.class);

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        logger.info("演武场每日处理开始啦");
        TimeCostCounter tcc = new TimeCostCounter();

        // 本类型的数据改变
        Game.pvp.arena.data.resetTimeForDay = System.currentTimeMillis();

        sendReward();
        tcc.echoCostReset("发奖励完成");

        resetMasterByInit();
        tcc.echoCostReset("重置主角resetMasterByInit完成");
        // Rank data is saved last, after sendReward has set each ranked master's last rank.
        Game.rank.arena.saveData();
        tcc.echoCostReset("arena::saveData()完成");
    }

    public void sendReward() {
        Set<String> gotSet = new HashSet<>();
        List<RankArenaPO> list = Game.rank.arena.getList();
        // List order gives the rank, with index i as rank i+1. With three entries and tiers only
        // for ranks 1 and 2, the third master still gets last rank 3 but no ranked mail.
        for (int i = 0; i < list.size(); i++) {
            RankArenaPO rank = list.get(i);
            // Stores the 1-based rank, as the mail and the reward lookup use it, so index 0 is rank 1.
            Game.rank.arena.data.setLastRank(rank.owner._idHex, i + 1);

            MixRes reward = Game.config.arena.rewardDay.getReward(i + 1);
            // A null reward means this rank has no tier, and such masters stay out of gotSet.
            if (reward != null) {
                List<Object> params = new ArrayList<>();
                params.add(i + 1);
                MailPO mail = new MailBuilder()
                        .setContentId(51001)
                        .setParamList(params)
                        .setReward(reward)
                        .setOperation(5001)
                        .build();
                Game.mail.send(rank.owner._idHex, mail);

                gotSet.add(rank.owner._idHex);
            }
        }
        // Participants missing from gotSet, unranked ones included, get the default reward. Ranked
        // masters without a tier who were never recorded get nothing.
        Game.pvp.arena.data.participants.recordForEach(record -> {
            if (!gotSet.contains(record.masterIdHex)) {
                MailPO mail = new MailBuilder()
                        .setContentId(51002)
                        .setReward(Game.config.arena.rewardDay.rewardDefault)
                        .setOperation(5001)
                        .build();
                Game.mail.send(record.masterIdHex, mail);
            }
        });
    }
}
