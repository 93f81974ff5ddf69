/*
 * Keeps the endless mode leaderboard, ordered by combat id reached with the highest first and
 * capped at GDRank.ENDLESS_MAX. record stores each player's best combat id. On each day rollover,
 * sendReward mails every listed player the reward configured for their position.
 */
package com.rennorex.tcg.game.rank.h;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDRank;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankEndlessPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankEndlessHandler extends RankHandler<RankEndlessPO> {
    @Override
    protected String getTag() {
        return "endless";
    }

    @Override
    protected Class getElementClass() {
        return RankEndlessPO.class;
    }

    @Override
    protected int getMaxSize() {
        return GDRank.ENDLESS_MAX;
    }

    @Override
    protected void sort() {
        Collections.sort(list, Comparator.comparing(RankEndlessPO::getCombatId).reversed());
    }

    /**
     * A full board rejects any combat id below the last entry's and returns -1; an equal value
     * still passes this check.
     */
    public synchronized int record(MasterPO master, int combatId) {
        //如果排名表已满，且当前表现最低的玩家层数高于我的新层数，从而不进入排名排行榜
        if (list.size() >= getMaxSize()) {
            RankEndlessPO last = list.get(list.size() - 1);
            if (last.combatId > combatId) {
                return -1;
            }
        }
        RankEndlessPO item = findByMaster(master._idHex);
        if (item != null) {
            // Only a higher combat id replaces an existing entry, so the board holds each player's
            // best. The list is still re-sorted and saved either way.
            if (combatId > item.getCombatId()) {
                item.read(master, combatId);
            }
        }
        else {
            item = new RankEndlessPO(master, combatId);
            if (list.size() >= getMaxSize()) {
                list.remove(list.size() - 1);
            }
            list.add(item);
        }
        sort();
        save();
        return getIndex(master._idHex);
    }

    @Override
    public synchronized void onDaySpan() {
        sendReward();
    }

    public void sendReward() {
        int rank;
        MixRes reward;
        List<Object> params;
        MailPO mail;
        for (int i = 0; i < list.size(); i += 1) {
            RankEndlessPO item = list.get(i);
            rank = i;
            // The reward is looked up with the zero-based index, while the mail parameter carries
            // the one-based place; for example, index 0 looks up 0 and shows 1.
            reward = Game.config.endless.rankReward.getReward(rank);
            if (reward != null) {
                params = new ArrayList<>();
                params.add(rank + 1);
                mail = new MailBuilder().setReward(reward).setContentId(52001).setParamList(params).setOperation(1501).build();
                Game.mail.send(item.owner._idHex, mail);
            }
        }
    }

}
