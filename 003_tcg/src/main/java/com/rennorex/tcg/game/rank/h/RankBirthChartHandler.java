/*
 * Keeps the birth chart leaderboard, ranking players by the star value of their birth chart run,
 * highest first, capped at GDRank.BIRTH_CHART_MAX. An earlier record time ranks higher on ties.
 * record reads the star count from the player and rejects it when a full board's last entry beats
 * it. Otherwise it updates or inserts the entry, re-sorts, saves and returns the zero-based
 * position.
 */
package com.rennorex.tcg.game.rank.h;

import com.rennorex.tcg.game.config.d.GDRank;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankBirthChartPO;
import com.rennorex.tcg.game.rank.po.RankPO;

import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.lang3.StringUtils;

public class RankBirthChartHandler extends RankHandler<RankBirthChartPO> {
    @Override
    protected String getTag() {
        return "birthChart";
    }

    @Override
    protected Class<RankBirthChartPO> getElementClass() {
        return RankBirthChartPO.class;
    }

    @Override
    protected int getMaxSize() {
        return GDRank.BIRTH_CHART_MAX;
    }

    @Override
    protected void sort() {
        Collections.sort(list, Comparator.comparing(RankBirthChartPO::getStar).reversed()
            .thenComparing(RankPO::getRecordTime));
    }


    /**
     * A blank player id returns -1 before the board is read, so this method never adds an entry
     * without an owner id.
     */
    public synchronized int record(MasterPO master) {
        if (StringUtils.isBlank(master._idHex)) {
            return -1;
        }
        RankBirthChartPO item;
        int star = master.farm.birthChartFb.getStar();

        //当列表已满，且其现最低名次的玩家命盘通关层数，高于或等于当前 不进行记录
        if (list.size() >= getMaxSize()) {
            RankBirthChartPO last = list.get(list.size() - 1);
            if (last.star > star) {
                return -1;
            }
            //命盘通关层数相同的情况下,挑战时间小于等于玩家
            else if (last.star == star) {
                long now = System.currentTimeMillis();
                if (last.recordTime <= now) {
                    return -1;
                }
            }
        }

        item = findByMaster(master._idHex);

        if (item != null) {
            item.read(master, star);
        }
        else {
            item = new RankBirthChartPO();
            item.read(master, star);
            // A new entry on a full board first evicts the current last place, which keeps the
            // size at the cap.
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
