/*
 * Drives the time-limited hero change activity from its config rows. It parses each row's times,
 * finds the next moment any row starts or ends, and on a change pushes the current activity id
 * into both the player's exchange record and its shop record. getActivityId and getMallId read the
 * row active at call time and give 0 when there is none.
 */
package com.rennorex.tcg.game.activity.cycle.limitchange;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.row.LimitChangeBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

@ApiClass(note = "限时置换管理")
public class LimitChangeManager extends BaseCycleManager {

    //解析时间
    @Override
    protected void parseTime() {
        for (LimitChangeBaseRow row : Game.config.limitChange.base.getList()) {
            row.parseTime();
        }
    }

    //定制执行
    @Override
    protected Consumer<MasterPO> customizeAction() {
        return master -> {
            master.activity.cycle.limitChange.updateActivity(activityId, true);
            master.activity.cycle.limitChangeMall.updateActivity(activityId, true);
        };
    }

    //计算新的检查时间
    @Override
    protected long newCheckTime() {
        // Future rows contribute their start, running rows contribute their end, and finished rows
        // contribute nothing. Example: now 100 with rows 50–150 and 200–300 gives [150, 200], so
        // the result is 150; an empty list gives 0.
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (LimitChangeBaseRow row : Game.config.limitChange.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (list.size() > 0) {
            return Collections.min(list);
        } else {
            return 0;
        }
    }

    @Override
    public int getActivityId() {
        LimitChangeBaseRow row = Game.config.limitChange.base.getRowByTime(System.currentTimeMillis());
        if (row == null){
            return 0;
        }
        return row.activityId;
    }

    public int getMallId(){
        LimitChangeBaseRow row = Game.config.limitChange.base.getRowByTime(System.currentTimeMillis());
        if (row == null){
            return 0;
        }
        return row.mallId;
    }
}
