/*
 * Runs the server-wide side of the draw activity. It loads the shared status from the key-value
 * store and tracks the current activity id from the config time windows. When the id switches, it
 * pushes the change to the shared status and to every online player. tickSelf drives both the
 * periodic save and the switch check. newCheckTime supplies the next moment a window opens or
 * closes.
 */
package com.rennorex.tcg.game.activity.cycle.baoqingfang;

import com.rennorex.api.ApiField;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row.BaoQingFangBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaoQingFangManager extends BaseCycleManager {

    @ApiField(note = "全服限购活动状态")
    public BaoQingFangSPO status;

    private IntervalCounter saveTrigger = new IntervalCounter(211);

    @Override
    protected void initializeSelf() {
        super.initializeSelf();

        //全服数据
        status = Game.db.kv.find("activity.cycle.bao.qing.fang", BaoQingFangSPO.class);
        // A missing record starts as a fresh status; initialize runs either way before the current
        // id is applied.
        if (status == null) status = new BaoQingFangSPO();
        status.initialize();

        //检测全服活动
        status.updateActivity(activityId);
    }

    /**
     * Saves whenever the interval counter fires. Once a boundary time has passed, it recomputes
     * the id. A checkTime of 0 means no boundary lies ahead, and the switch check is skipped.
     */
    @Override
    protected void tickSelf() {

        //保存
        if (saveTrigger.trigger())
            save();

        //活动切换
        if (checkTime != 0 && checkTime <= System.currentTimeMillis()) {
            int newActivityId = getActivityId();
            if (activityId != newActivityId) {
                activityId = newActivityId;
                status.updateActivity(activityId);
                // Online players get updateActivity with send set to true, so their clients are
                // told at once.
                Game.master.holder.activeForOnline((master) -> {
                    master.activity.cycle.baoQingFang.updateActivity(activityId, true);
                });
            }
            resetCheckTime();
        }
    }

    @Override
    protected int getActivityId() {
        BaoQingFangBaseRow row = Game.config.baoQingFang.base.getRowByTime(System.currentTimeMillis());
        if (row == null) return 0;
        return row.id;
    }

    @Override
    protected void parseTime() {
        for (BaoQingFangBaseRow row : Game.config.baoQingFang.base.getList()) {
            row.parseTime();
        }
    }

    @Override
    protected long newCheckTime() {
        // Finds the earliest future boundary: a row's start if it is still ahead, otherwise its
        // end if that is still ahead. Example: now 100 with rows (50,200) and (300,400) gives
        // [200,300], so 200. Returns 0 when every window has ended.
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (BaoQingFangBaseRow row : Game.config.baoQingFang.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (!list.isEmpty()) {
            return Collections.min(list);
        }
        return 0;
    }

    public void save() {
        Game.db.kv.save(status);
    }

}
