/*
 * Drives the national-battle cycle activity from the base config table. It finds which configured
 * row covers the current time, has each row parse its times, and computes the next moment at which
 * that answer can change. The action it supplies moves a player's data to the current activity id
 * with send set to true, so the change is pushed to the client.
 */
package com.rennorex.tcg.game.activity.cycle.nationalbattle;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.nationalbattle.row.NationalBattleBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class NationalBattleManager extends BaseCycleManager {

    @Override
    protected Consumer<MasterPO> customizeAction() {
        return master -> master.activity.cycle.nationalBattle.updateActivity(activityId, true);
    }

    @Override
    public int getActivityId() {
        NationalBattleBaseRow row = Game.config.nationalBattle.base.getRowByTime(System.currentTimeMillis());
        return row == null ? 0 : row.id;
    }

    @Override
    protected void parseTime() {
        for (NationalBattleBaseRow row : Game.config.nationalBattle.base.getList()) {
            row.parseTime();
        }
    }

    @Override
    protected long newCheckTime() {
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (NationalBattleBaseRow row : Game.config.nationalBattle.base.getList()) {
            if (row.realStartTime > now) {
                list.add(row.realStartTime);
            } else if (row.continueDayTime > now) {
                list.add(row.continueDayTime);
            }
        }
        // Returns the earliest future boundary. For example, with now=100, a row starting at 150
        // and a row running until 120 give 120. The result is 0 when no row has a future start or
        // end.
        return list.isEmpty() ? 0 : Collections.min(list);
    }
}
