/*
 * Keeps the player level leaderboard, capped at GDRank.LEVEL_MAX, with higher levels first and an
 * earlier record time ranking higher on ties. It also derives a world level from its top entries.
 * record refreshes or inserts a player's entry and returns their zero-based position.
 * countWorldLevel averages the leading levels over a fixed slot count.
 */
package com.rennorex.tcg.game.rank.h;

import com.rennorex.basic.time.TimeCostCounter;
import com.rennorex.tcg.game.config.d.GDCross;
import com.rennorex.tcg.game.config.d.GDRank;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankLevelPO;
import com.rennorex.tcg.game.rank.po.RankPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RankLevelHandler extends RankHandler<RankLevelPO> {
    @Override
    protected String getTag() {
        return "level";
    }

    @Override
    protected Class<RankLevelPO> getElementClass() {
        return RankLevelPO.class;
    }

    @Override
    protected int getMaxSize() {
        return GDRank.LEVEL_MAX;
    }

    @Override
    protected void sort() {
        Collections.sort(list, Comparator.comparing(RankLevelPO::getLevel).reversed()
            .thenComparing(RankPO::getRecordTime));
    }

    /**
     * Blank ids and level 0 never enter. The full-board cutoff is checked only for players not
     * already listed; a listed player is refreshed in place.
     */
    public synchronized int record(MasterPO master) {
        if (StringUtils.isBlank(master._idHex)) {
            return -1;
        }
        if (master.grow.level == 0) {
            return -1;
        }

        boolean existBefore = false;
        RankLevelPO item;
        item = findByMaster(master._idHex);
        if (item != null) {
            item.read(master);
            existBefore = true;
        }
        else {
            //当列表已满，且其现最低名次的玩家等级高于当前
            if (list.size() >= getMaxSize()) {
                RankLevelPO last = list.get(list.size() - 1);
                if (last.getLevel() > master.grow.level) {
                    return -1;
                }
                //等级相同的情况下,挑战时间小于等于玩家
                else if (last.getLevel() == master.grow.level) {
                    long now = System.currentTimeMillis();
                    if (last.recordTime <= now) {
                        return -1;
                    }
                }
            }
            item = new RankLevelPO();
            item.read(master);
            if (list.size() >= getMaxSize()) {
                list.remove(list.size() - 1);
            }
            list.add(item);
        }
        sort();
        // A previously listed entry that sorts to position getMaxSize lies past the cap, so it is
        // removed and the method returns -1.
        if (existBefore && getMaxSize() == getIndex(master._idHex)) {
            list.remove(list.size() - 1);
            save();
            return -1;
        }
        else {
            save();
            return getIndex(master._idHex);
        }
    }

    /**
     * Times a full delete and reinsert of the current list, logging the cost of each step through
     * TimeCostCounter.
     */
    public synchronized void debugTest() {
        List<RankLevelPO> saving = new ArrayList<>();
        list.forEach(e -> {
            saving.add(e);
        });

        TimeCostCounter tcc = new TimeCostCounter();

        getMC().delete.all();
        tcc.echoCostReset("丢弃耗时");

        getMC().insert.many(saving);

        tcc.echoCostReset("保存耗时");


    }

    /**
     * 计算当前世界等级
     *
     * @return 世界等级
     */
    public synchronized int countWorldLevel() {
        if (list != null) {
            int sum = 0;
            // Only the top WORLD_LEVEL_RANK_SIZE entries are summed, or fewer if the board is
            // shorter.
            int num = Math.min(list.size(), GDCross.WORLD_LEVEL_RANK_SIZE);
            for (int i = 0; i < num; i += 1) {
                RankLevelPO item = list.get(i);
                sum += item.getLevel();
            }
            // An empty board returns 0 here, before any division.
            if (num == 0) {
                return 0;
            }
            // Divides by the fixed slot count, not by the number of entries counted, so a short
            // board lowers the result. For example, with 10 slots and four entries at level 50,
            // the sum of 200 divided by 10 gives 20.
            int worldLevel = sum / GDCross.WORLD_LEVEL_RANK_SIZE;
            if (worldLevel < 0) {
                return 0;
            }
            else {
                return worldLevel;
            }
        }
        else {
            return 0;
        }
    }
}
