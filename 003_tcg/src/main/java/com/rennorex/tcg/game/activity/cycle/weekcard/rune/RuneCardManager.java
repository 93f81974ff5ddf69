/*
 * Tracks which rune week card activity is running server-wide and pushes changes to players.
 * Initialization parses the time of each config row, schedules the next check and records the
 * current activity id. Each tick does nothing until the scheduled time. After that it rereads the
 * id from config and, if the id differs, passes updateActivity with sending on to the master
 * holder's online hook and schedules a new check.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.rune;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.runecard.row.RuneCardBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 符文周卡管理
 */
@ApiClass(note = "符文周卡管理")
public class RuneCardManager extends StdModule {

    /**
     * This value is compared against getActivityId on each due tick to detect a start or end.
     */
    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;

    @ApiField(note = "下次检测时间")
    public long checkTime;

    @Override
    protected void initializeSelf() {
        // Each row's parseTime runs before resetCheckTime and getActivityId read row times.
        parseTime();
        resetCheckTime();
        // 开服处理
        activityId = getActivityId();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no row has a start or end still ahead, so ticks skip the config
        // lookup.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }

        int newActivityId = getActivityId();
        if (activityId != newActivityId) { // 活动状态改变
            activityId = newActivityId;
            Game.master.holder.activeForOnline(master -> master.activity.cycle.runeCard.updateActivity(newActivityId, true));
            resetCheckTime();
        }
    }

    private void parseTime() {
        for (RuneCardBaseRow row : Game.config.runeCard.base.getList()) {
            row.parseTime();
        }
    }

    /**
     * Picks the earliest future boundary. A row not yet started contributes its start time, a
     * running row its end time, and a finished row nothing. Example: at now=100, rows (150,300)
     * and (50,120) give 150 and 120, so checkTime is 120.
     */
    public void resetCheckTime() {
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (RuneCardBaseRow row : Game.config.runeCard.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
                continue;
            }
            if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (list.size() > 0) {
            checkTime = Collections.min(list);
        }
    }

    /**
     * Returns 0 when no row covers the current time, and MyRuneCardPO.isEnable treats 0 as not
     * running.
     */
    public int getActivityId() {
        RuneCardBaseRow row = Game.config.runeCard.base.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }
        return row.activityId;
    }

}
