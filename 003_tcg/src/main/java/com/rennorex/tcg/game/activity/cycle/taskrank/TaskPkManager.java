/*
 * Tracks server-wide task competition activities. On initialization it parses config row times,
 * loads the persisted status from the key-value store (or creates one) and sets the currently
 * active activity ids. checkTime holds the nearest future start or end among all rows. When a tick
 * reaches it, the next boundary is scheduled and the active ids are refreshed. Player events reach
 * the player's rank records through doRecord, and calAllRankReward sends rank rewards through the
 * rank handler of each active activity's funcId.
 */
package com.rennorex.tcg.game.activity.cycle.taskrank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.taskrank.spo.TaskPkSPO;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.one.row.TaskPkRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ApiClass(note = "任务比拼活动管理")
public class TaskPkManager extends StdModule {

    @ApiField(note = "任务比拼活动状态")
    public TaskPkSPO status;

    @ApiField(note = "下次检测时间")
    public long checkTime;

    public TaskPkRow getRow(int activityId) {
        return Game.config.cycleActivity.taskPk.get(activityId);
    }

    @Override
    protected void initializeSelf() {
        // Times are parsed first because getCurrentIds and resetCheckTime read each row's
        // startTime and endTime.
        this.parseTime();
        this.status = Game.db.kv.find("activity.cycle.task.pk", TaskPkSPO.class);
        if (this.status == null) {
            this.status = new TaskPkSPO();
        }
        this.status.initialize();
        this.status.updateActivity(this.getCurrentIds());
        this.resetCheckTime();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no future boundary exists, so ticks stop refreshing until
        // resetCheckTime finds one.
        if (this.checkTime == 0 || this.checkTime > System.currentTimeMillis()) {
            return;
        }
        // The next boundary is computed before refreshing so the following tick waits for it.
        this.resetCheckTime();
        this.status.updateActivity(this.getCurrentIds());
    }

    private void parseTime() {
        for (TaskPkRow row : Game.config.cycleActivity.taskPk.getList()) {
            row.parseTime();
        }
    }

    public void save() {
        Game.db.kv.save(this.status);
    }

    /**
     * Each row adds its start if still ahead, otherwise its end if still ahead, and fully ended
     * rows add nothing. Example: now=100, row A start=150, row B start=50 end=120 gives [150,
     * 120], so checkTime=120.
     */
    public void resetCheckTime() {
        this.checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (TaskPkRow row : Game.config.cycleActivity.taskPk.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (list.size() > 0) {
            this.checkTime = Collections.min(list);
        }
    }

    /**
     * Only the first row seen for each funcId is kept, in getRowByTime's order, so at most one
     * active activity per funcId.
     */
    public List<Integer> getCurrentIds() {
        List<Integer> activityIds = new ArrayList<>();
        Set<Integer> funcIdSet = new HashSet<>();
        for (TaskPkRow row : Game.config.cycleActivity.taskPk.getRowByTime(System.currentTimeMillis())) {
            if (!funcIdSet.contains(row.funcId)) {
                funcIdSet.add(row.funcId);
                activityIds.add(row.id);
            }
        }
        return activityIds;
    }

    /**
     * Every active activity whose row matches both event and param gets the value recorded in the
     * player's rank data. The add flag is passed through unchanged.
     */
    public void doRecord(MasterPO master, int event, int param, long value, boolean add) {
        for (int activityId : this.status.activityIds) {
            TaskPkRow row = this.getRow(activityId);
            if (row.event == event && row.param == param) {
                master.activity.cycle.taskCompetition.recordRank(activityId, value, add);
            }
        }
    }

    /**
     * Ids with no config row are skipped. Otherwise each activity's rewards go through the rank
     * handler of its row's funcId.
     */
    public void calAllRankReward() {
        for (Integer activityId : this.status.activityIds) {
            TaskPkRow row = this.getRow(activityId);
            if (row != null) {
                Game.rank.taskPk.getHandler(row.funcId).sendReward(activityId);
            }
        }
    }
}
