/*
 * Keeps the adventure leaderboard, capped at GDRank.ADVENTURE_MAX entries. Players rank by passed
 * combat id, highest first, and an earlier record time ranks higher on ties. record checks whether
 * a score can enter a full board, then updates or inserts the player's entry, re-sorts, requests a
 * throttled save and returns the new zero-based position.
 */
package com.rennorex.tcg.game.rank.h;

import com.rennorex.tcg.game.config.d.GDRank;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankAdventurePO;
import com.rennorex.tcg.game.rank.po.RankPO;

import java.util.Collections;
import java.util.Comparator;

public class RankAdventureHandler extends RankHandler<RankAdventurePO> {
    @Override
    protected String getTag() {
        return "adventure";
    }

    @Override
    protected Class<RankAdventurePO> getElementClass() {
        return RankAdventurePO.class;
    }

    @Override
    protected int getMaxSize() {
        return GDRank.ADVENTURE_MAX;
    }

    /**
     * reversed applies only to the combat id key, so ties fall through to record time in ascending
     * order and the earlier record ranks higher.
     */
    @Override
    protected void sort() {
        Collections.sort(list, Comparator.comparing(RankAdventurePO::getCombatIdPassed).reversed()
            .thenComparing(RankPO::getRecordTime));
    }

    /**
     * Returns -1 and changes nothing when a full board's last entry beats the score. An existing
     * entry is overwritten with the new value, not kept at its best.
     */
    public synchronized int record(MasterPO master, int combatIdPassed) {
        RankAdventurePO item;
        //当列表已满，且其现最低名次的玩家副本数,要高于当前
        if (list.size() >= getMaxSize()) {
            RankAdventurePO last = list.get(list.size() - 1);
            if (last.combatIdPassed > combatIdPassed) {
                return -1;
            }
            //副本数相同的情况下,挑战时间小于等于玩家
            else if (last.combatIdPassed == combatIdPassed) {
                long now = System.currentTimeMillis();
                if (last.recordTime <= now) {
                    return -1;
                }
            }
        }
        item = findByMaster(master._idHex);
        if (item != null) {
            item.read(master, combatIdPassed);
        }
        else {
            item = new RankAdventurePO();
            item.read(master, combatIdPassed);
            if (list.size() >= getMaxSize()) {
                list.remove(list.size() - 1);
            }
            list.add(item);
        }
        sort();
        save();
        return getIndex(master._idHex);
    }
}
