package com.rennorex.tcg.game.config.farm.worldboss.sheet;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossDamageRewardRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

public class WorldBossDamageRewardSheet extends ESheet<WorldBossDamageRewardRow> {

    private Map<Integer, RWList<WorldBossDamageRewardRow>> groupMap = new HashMap<>();

    @Override
    public String getSheetName() {
        return "世界BOSS伤害奖励";
    }

    @Override
    protected WorldBossDamageRewardRow buildRow() {
        return new WorldBossDamageRewardRow();
    }

    /**
     * Rebuilt from the whole list, so a reload leaves no stale rows in the pools.
     */
    @Override
    protected void onLoaded() {
        Map<Integer, RWList<WorldBossDamageRewardRow>> map = new HashMap<>();
        for (WorldBossDamageRewardRow row : getList()) {
            map.computeIfAbsent(row.group, g -> new RWList<>()).add(row);
        }
        map.values().forEach(RWList::setup);
        groupMap = map;
    }

    /**
     * One reward drawn by weight from the group, or null for a group without rows.
     */
    public MixRes randomReward(int group) {
        RWList<WorldBossDamageRewardRow> rwl = groupMap.get(group);
        if (rwl == null) {
            return null;
        }
        WorldBossDamageRewardRow row = rwl.get();
        return row == null ? null : row.reward;
    }
}
