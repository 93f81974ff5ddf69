/*
 * Holds a player's weekly activeness points and records which activeness boxes have been claimed.
 * update hands task group 1014 the task ID of each configured weekly row. onWeekSpan zeroes the
 * points, forgets the claims, rebuilds that group, then pushes both client notices. getBox spends
 * no points: it only checks the box's activeness threshold and the claim map.
 */
package com.rennorex.tcg.game.task.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.task.TaskWeeklyBoxRow;
import com.rennorex.tcg.game.config.task.TaskWeeklyRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.msg.TaskWeeklyActiveResp;
import com.rennorex.tcg.game.task.msg.TaskWeeklyBoxResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "主角的每周任务数据")
public class TaskWeeklyPO extends MPO {
    @ApiField(note = "活跃度")
    @MongoMark
    public long active;

    @ApiField(note = "宝箱领取情况", description = "Map<宝箱ID, 是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // A record loaded without this map would make onWeekSpan and getBox dereference null, so
        // initialize must run before them.
        if (this.rewardGot == null) {
            this.rewardGot = new HashMap<>();
        }
    }

    @Override
    public void update() {
        super.update();

        // 1014: weekly task group
        TaskGroupPO group = this.master.task.getGroup(1014);
        List<Integer> taskIds = new ArrayList<>();
        // The ID list is rebuilt from config on every update, so weekly tasks added to config are
        // offered to the group without waiting for a week rollover.
        for (TaskWeeklyRow dTpl : Game.config.task.weekly.getList()) {
            taskIds.add(dTpl.taskId);
        }
        group.addItemListNoRepeat(taskIds);
    }

    public void onWeekSpan() {
        this.active = 0;
        this.rewardGot.clear();

        TaskGroupPO group = this.master.task.getGroup(1014);
        // The group is cleared before it is refilled, so the refill starts from an empty group
        // instead of merging into last week's items.
        group.clear();

        List<Integer> taskIds = new ArrayList<>();
        for (TaskWeeklyRow dTpl : Game.config.task.weekly.getList()) {
            taskIds.add(dTpl.taskId);
        }
        group.addItemListNoRepeat(taskIds);

        this.noticeActiveUpdate();
        this.noticeBoxUpdate();
    }

    public void addActive(long value) {
        this.active += value;
        this.noticeActiveUpdate();
    }

    public long getActive() {
        return active;
    }

    public void noticeActiveUpdate() {
        new TaskWeeklyActiveResp(master).sendNow(master);
    }

    public void noticeBoxUpdate() {
        new TaskWeeklyBoxResp(master).sendNow(master);
    }

    public EcResult getBox(int boxId) {
        EcResult r = new EcResult();

        TaskWeeklyBoxRow tpl = Game.config.task.weeklyBox.get(boxId);
        if (tpl == null) {
            return r.fail(LangUtil.tts(80126, "没有这种宝箱"));
        }

        // A missing entry and false both count as unclaimed.
        Boolean got = this.rewardGot.get(boxId);
        if (got != null && got) {
            return r.fail(LangUtil.tts(80127, "宝箱已领取过了"));
        }

        long active = getActive();
        if (active < tpl.active) {
            return r.fail(LangUtil.tts(80128, "活跃度不足"));
        }

        // The reward is granted and shown before the box is marked claimed. For example, with 120
        // activeness and a threshold of 100 the grant succeeds, and a second call then fails the
        // claimed check.
        tpl.reward.add(this.master, true, 0);

        Game.common.notice.dialogReward(this.master, tpl.reward);

        this.rewardGot.put(boxId, true);
        this.noticeBoxUpdate();

        return r.success();
    }

}
