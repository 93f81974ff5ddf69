/*
 * Per-player summon-rank state. update re-reads the manager's current activity id. On any change,
 * updateActivity clears the stored window, rebuilds this function's task group from the new config
 * row, copies that row's start and end times, and, when asked, pushes CallRankDataResp to the
 * client.
 */
package com.rennorex.tcg.game.activity.cycle.callrank.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.callrank.msg.CallRankDataResp;
import com.rennorex.tcg.game.config.activity.cycle.callrank.CallRankBaseRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.List;

@ApiClass(note = "召唤排行数据")
public class CallRankPO extends CycleActivityBase {

    @MongoMark
    @ApiField(note = "活动结束时间")
    public long endTime;

    @MongoMark
    @ApiField(note = "活动开启时间")
    public long beginTime;


    @Override
    public int getFuncId() {
        return GDFunc.CALL_RANK;
    }


    @Override
    public void update() {
        super.update();

        updateActivity(Game.activity.callRank.getActivityId(), false);
    }

    /**
     * An unchanged id returns at once, so repeated calls from update cost nothing. The times are
     * zeroed first, so an id with no config row, including 0, leaves them at 0.
     */
    public void updateActivity(int newActivityId, boolean send) {
        if (this.activityId == newActivityId) {
            return;
        }

        activityId = newActivityId;
        endTime = 0L;
        beginTime = 0L;


        // The old group is removed before addTask so the previous activity's tasks are not kept
        // alongside the new ones.
        master.task.removeGroup(getFuncId());

        addTask();

        addBeginEndTime();

        if (send) {
            noticeUpdate();
        }

    }

    private void addBeginEndTime() {
        CallRankBaseRow base = getRow();
        if (base == null) {
            return;
        }

        endTime = base.endTime;
        beginTime = base.startTime;
    }


    @Override
    public long getStartTime() {
        CallRankBaseRow row = getRow();
        if (row == null) {
            return 0;
        }

        return row.startTime;
    }

    @JsonIgnore
    private CallRankBaseRow getRow() {
        return Game.config.callRank.base.get(activityId);
    }


    /**
     * Adds tasks only when isEnable reports ok; the task ids come from the taskGroup of the
     * current config row.
     */
    private void addTask() {
        if (!isEnable().ok()) {
            return;
        }

        TaskGroupPO group = master.task.getGroup(getFuncId());

        List<Integer> taskList = Game.config.callRank.task.getTaskIds(getRow().taskGroup);

        group.addItemListNoRepeat(taskList);
    }

    public void noticeUpdate() {
        new CallRankDataResp(master).sendNow(master);
    }
}
