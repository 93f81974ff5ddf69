/*
 * Mails end-of-season rewards. Each ranked master whose rank has a tier in the season reward
 * config gets that tier, with the rank as mail parameter. Every recorded participant who got none
 * receives the default season reward. Unlike the daily job, it stores no last rank and changes no
 * state.
 */
package com.rennorex.tcg.game.pvp.arena.time;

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

public class ArenaSeasonRewardJob extends ArenaJob {

    private Logger logger = LoggerFactory.getLogger(ArenaSeasonRewardJob.class);

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        logger.info("演武场赛季奖励处理开始");
        sendReward();
    }

    private void sendReward() {
        Set<String> gotSet = new HashSet<>();
        List<RankArenaPO> list = Game.rank.arena.getList();
        // Rank is the index plus one. If tiers stop at rank 10, the eleventh entry gets no ranked
        // mail here, and only the default one if it is a recorded participant.
        for (int i = 0; i < list.size(); i++) {
            RankArenaPO rank = list.get(i);
            MixRes reward = Game.config.arena.rewardSeason.getReward(i + 1);
            if (reward != null) {
                List<Object> params = new ArrayList<>();
                params.add(i + 1);
                MailPO mail = new MailBuilder()
                        .setContentId(51003)
                        .setParamList(params)
                        .setReward(reward)
                        .setOperation(5002)
                        .build();
                Game.mail.send(rank.owner._idHex, mail);

                gotSet.add(rank.owner._idHex);
            }
        }
        // gotSet is complete before this loop runs. The participant records are still present
        // because the season reset that clears them is scheduled later.
        Game.pvp.arena.data.participants.recordForEach(record -> {
            if (!gotSet.contains(record.masterIdHex)) {
                MailPO mail = new MailBuilder()
                        .setContentId(51004)
                        .setParamList(null)
                        .setReward(Game.config.arena.rewardSeason.rewardDefault)
                        .setOperation(5002)
                        .build();
                Game.mail.send(record.masterIdHex, mail);
            }
        });
    }
}
