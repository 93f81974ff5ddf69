/*
 * Keeps the tower leaderboard, sorted by combat number from high to low and then by pass time from
 * short to long, and capped at GDRank.TOWER_MAX. record inserts or updates an entry, re-sorts the
 * list and saves it through the RankHandler base.
 */
package com.rennorex.tcg.game.rank.h;

import com.rennorex.tcg.game.config.d.GDRank;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankTowerPO;

import java.util.Collections;
import java.util.Comparator;
import java.util.function.Function;

public class RankTowerHandler extends RankHandler<RankTowerPO> {
    @Override
    protected String getTag() {
        return "tower";
    }

    @Override
    protected Class<RankTowerPO> getElementClass() {
        return RankTowerPO.class;
    }

    @Override
    protected int getMaxSize() {
        return GDRank.TOWER_MAX;
    }

    @Override
    protected void sort() {
        // 分数倒序 + 通关时长正序
        Collections.sort(list, Comparator.comparing(RankTowerPO::getCombatNum).reversed()
                .thenComparing((Function<RankTowerPO, Long>) RankTowerPO::getPassTime));
    }

    /**
     * Returns the zero-based rank, or -1 when the entry is rejected. On a full board a lower score
     * is rejected, and an equal score needs a strictly shorter pass time than the last entry's.
     * For example, if the last entry is (20, 300), then (20, 299) gets in and (20, 300) does not.
     * The check comes before the lookup, so existing entries are held to it too.
     */
    public synchronized int record(MasterPO master, int combatNum, long passTime) {
        if (list.size() >= getMaxSize()) { // 如果达到最大排行榜人数，判断是否可以insert
            // 最后一名的分数
            RankTowerPO last = list.get(list.size() - 1);
            // 分数小于最后的，直接忽略
            if (last.combatNum > combatNum) {
                return -1;
            }
            // 积分并列
            else if (last.combatNum == combatNum) {
                if (last.passTime <= passTime) {
                    return -1;
                }
            }
        }

        // 插入或者更新
        RankTowerPO item = findByMaster(master._idHex);
        if (item != null) {
            item.read(master, combatNum, passTime);
        }
        else {
            // 拆分出来
            item = new RankTowerPO();
            item.read(master, combatNum, passTime);
            // 清空最后一个
            if ((list.size() >= this.getMaxSize())) {
                // Evicting the last entry keeps the list at its maximum size.
                list.remove(list.size() - 1);
            }
            list.add(item);
        }
        // The list is sorted before getIndex so that the returned rank is current.
        this.sort();
        this.save();
        return getIndex(master._idHex);
    }

}
