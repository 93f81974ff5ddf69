/*
 * Tracks which summon-rank activity row is current by wall-clock time and when that answer can
 * next change, by supplying the BaseCycleManager overrides. customizeAction returns a per-player
 * step that moves the player's summon-rank record to the manager's activity id and pushes it to
 * the client.
 */
package com.rennorex.tcg.game.activity.cycle.callrank;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.callrank.CallRankBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class CallRankManager extends BaseCycleManager {

    @Override
    protected Consumer<MasterPO> customizeAction() {
        return master -> master.activity.cycle.callRank.updateActivity(activityId, true);
    }

    @Override
    public int getActivityId() {
        // Returns 0 when no configured row covers the current time.
        CallRankBaseRow base = Game.config.callRank.base.getRowByTime(System.currentTimeMillis());
        return base == null ? 0 : base.id;
    }

    @Override
    protected void parseTime() {
        for (CallRankBaseRow row : Game.config.callRank.base.getList()) row.parseTime();
    }

    @Override
    protected long newCheckTime() {
        List<Long> result = new ArrayList<>();

        long now = System.currentTimeMillis();

        for (CallRankBaseRow row : Game.config.callRank.base.getList()) {
            if (row.startTime > now) {
                result.add(row.startTime);
            } else if (row.endTime > now) {
                result.add(row.endTime);
            }
        }

        if (!result.isEmpty())
            return Collections.min(result);

        return 0;
    }

}
