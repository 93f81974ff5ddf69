/*
 * Root of a player's task data: a list of task groups keyed by function ID, plus mainline, daily,
 * weekly, achievement and experience holders that stock their own groups. initialize must run
 * first, since it creates any missing holders and binds groups and holders to master. update and
 * the day, week and month span hooks then fan out over groups and holders, while record passes
 * progress events to every group. getReward validates one task, routes its reward by function ID
 * and marks it claimed.
 */
package com.rennorex.tcg.game.task.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "主角的任务记录")
public class MyTaskPO extends MPO {

    @ApiField(note = "任务组List", valueClass = TaskGroupPO.class)
    @MongoMark(elementClass = TaskGroupPO.class)
    public List<TaskGroupPO> groupList;

    @ApiField(note = "主线任务")
    @MongoMark
    public MainlinePO mainline;

    @ApiField(note = "日常任务")
    @MongoMark
    public TaskDailyPO daily;

    @ApiField(note = "周常任务")
    @MongoMark
    public TaskWeeklyPO weekly;

    @ApiField(note = "成就")
    @MongoMark
    public AchievementPO achievement;

    @ApiField(note = "历练")
    @MongoMark
    public ExperiencePO experience;

    public void initialize(MasterPO master) {
        super.initialize(master);
        // Groups loaded from storage are bound here; groups created later are bound inside
        // getGroup.
        if (groupList == null) {
            groupList = new ArrayList<>();
        }
        for (TaskGroupPO group : groupList) {
            group.initialize(master);
        }
        if (mainline == null) {
            mainline = new MainlinePO();
        }
        if (daily == null) {
            daily = new TaskDailyPO();
        }
        if (weekly == null) {
            weekly = new TaskWeeklyPO();
        }
        if (achievement == null) {
            achievement = new AchievementPO();
        }
        if (experience == null) {
            experience = new ExperiencePO();
        }
        // Each holder is initialized whether it was loaded or just created.
        mainline.initialize(master);
        daily.initialize(master);
        weekly.initialize(master);
        achievement.initialize(master);
        experience.initialize(master);
    }

    @Override
    public void update() {
        super.update();
        // Groups update before the holders run, so items a holder adds in this pass get their
        // first check inside addItemNoRepeat instead.
        for (TaskGroupPO group : groupList) {
            group.update();
        }
        mainline.update();
        daily.update();
        weekly.update();
        achievement.update();
        experience.update();
    }

    public void onDaySpan() {
        daily.onDaySpan();
        for (TaskGroupPO group : groupList) {
            group.onDaySpan();
        }
    }

    public void onWeekSpan() {
        weekly.onWeekSpan();
        for (TaskGroupPO group : groupList) {
            group.onWeekSpan();
        }
    }

    /**
     * Month rollover has no holder step; only the groups reset their duration-3 items.
     */
    public void onMonthSpan() {
        for (TaskGroupPO group : groupList) {
            group.onMonthSpan();
        }
    }

    /**
     * Linear scan by funcId. A missing group is created, initialized and stored, so this never
     * returns null, and asking for an unknown ID adds an empty group to groupList.
     */
    public TaskGroupPO getGroup(int funcId) {
        for (TaskGroupPO group : groupList) {
            if (group.funcId == funcId) {
                return group;
            }
        }
        TaskGroupPO group = new TaskGroupPO(funcId);
        group.initialize(master);
        groupList.add(group);
        return group;
    }

    /**
     * Removes every group with this ID; a later getGroup would create a fresh empty one.
     */
    public void removeGroup(int funcId) {
        groupList.removeIf(group -> group.funcId == funcId);
    }

    /**
     * Returns null when the group has no item with this task ID in either list; the group itself
     * is created if absent.
     */
    public TaskItemPO getItem(int funcId, int taskId) {
        TaskGroupPO group = getGroup(funcId);
        return group.getItem(taskId);
    }

    /**
     * Every group receives the event; each matches its own items on event and param.
     */
    public void record(int event, int param, long value, boolean add) {
        for (TaskGroupPO group : groupList) {
            group.record(event, param, value, add);
        }
    }

    /**
     * Checks run in order: item exists, is done, is not yet claimed, has a configured reward. Each
     * failure returns a localized message and changes nothing.
     */
    public EcResult<TaskItemPO> getReward(int funcId, int taskId) {
        TaskItemPO item = getItem(funcId, taskId);
        if (item == null) {
            return new EcResult().fail(LangUtil.tts(80122, "没有该任务"));
        }
        if (!item.done) {
            return new EcResult().fail(LangUtil.tts(80123, "尚未完成该任务"));
        }
        if (item.rewardGot) {
            return new EcResult().fail(LangUtil.tts(80124, "奖励已领取"));
        }
        if (item.getTpl().reward == null) {
            return new EcResult().fail(LangUtil.tts(80125, "奖励配置错误"));
        }

        MixRes reward = item.getTpl().reward.copy();
        // Some function IDs route the reward into an activity instead of the default add. In the
        // point cases, the count of type-3 resource with the activity's item ID becomes points,
        // and reward is replaced by what addPoint returns, which is what the dialog then shows.
        switch (funcId) {
            case 13002:
                master.activity.open.mysteryTip.addItem(reward);
                break;
            case 13003:
                master.activity.open.mertis.addExp(reward);
                break;
            case 13004:
                master.activity.open.roam.addItem(reward);
                break;
            case 18400:
                reward = master.activity.cycle.nationalBattle.addPoint(reward.count((byte) 3, master.activity.cycle.nationalBattle.getItemId()));
                break;
            case 17000:
                reward = master.activity.cycle.sumHoliBattle.addPoint(reward.count((byte) 3, master.activity.cycle.sumHoliBattle.getItemId()));
                break;
            case 13400:
                reward = master.activity.cycle.warOrder.addPoint(reward.count((byte) 3, 100208));
                break;
            case 17400:
                reward = master.activity.cycle.diligentNote.addPoint(reward.count((byte) 3, master.activity.cycle.diligentNote.getItemId()));
                break;
            // All other IDs add the reward to master with 20900 as the third argument.
            default:
                reward.add(master, true, 20900);
                break;
        }
        // Set only after granting; this flag is what makes a second claim fail above.
        item.rewardGot = true;

        if (50300 == funcId) {
            master.activity.merge.task.onGetTaskReward(taskId);
        }

        SA.stat.participate.record(master, funcId);

        Game.common.notice.dialogReward(master, reward);
        // 日志
        master.history.action.getTaskReward(funcId);
        return new EcResult(item).success();

    }

}
