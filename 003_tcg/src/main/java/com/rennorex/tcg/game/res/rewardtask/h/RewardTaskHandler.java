/*
 * Runs the reward-task dispatch flow for one player. It covers accepting an offered task with a
 * set of heroes, claiming one running task early for a cost based on its remaining time, and
 * claiming every running task whose time is up. Offered task ids live in MyRewardTaskPO.taskIds
 * and running tasks in its processTask list. acceptTask moves a task from the first to the second,
 * and both claim methods remove tasks from the second. Each method reports a failed check through
 * a notice message and returns before touching the task lists, and on success it sends its own
 * response message.
 */
package com.rennorex.tcg.game.res.rewardtask.h;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.res.rewardtask.row.RewardTaskRow;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.rewardtask.msg.AcceptTaskResp;
import com.rennorex.tcg.game.res.rewardtask.msg.GetAllRewardResp;
import com.rennorex.tcg.game.res.rewardtask.msg.GetSingleRewardResp;
import com.rennorex.tcg.game.res.rewardtask.po.MyProcessTaskPO;
import com.rennorex.tcg.game.res.rewardtask.po.MyRewardTaskPO;
import com.rennorex.tcg.game.res.rewardtask.po.ProcessTaskPO;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;

public class RewardTaskHandler {

    public void initialize() {

    }

    /**
     * 激活任务
     *
     * @param mPo MASTER对象
     * @param taskId 任务id
     * @param heroIds 派遣的英雄id
     */
    public void acceptTask(MasterPO mPo, int taskId, List<String> heroIds) {
        MyRewardTaskPO rewardTask = mPo.res.rewardTask;
        RewardTaskRow row = Game.config.rewardTask.task.get(taskId);
        if (row == null) {
            Game.common.notice.message(mPo, LangUtil.tts(80539, "任务不存在"));
            return;
        }

        // The task must exist in config and also be among the player's currently offered tasks.
        if (!rewardTask.taskIds.contains(taskId)) {
            Game.common.notice.message(mPo, LangUtil.tts(80539, "任务不存在"));
            return;
        }

        // This only checks that the cost can be paid. The deduction waits until every hero check
        // below has passed.
        EcResult r = row.consume.consumeCheck(mPo, null);
        if (!r.ok()) {
            Game.common.notice.message(mPo, r.getErrormsg());
            return;
        }

        if (heroIds == null) {
            Game.common.notice.message(mPo,
                LangUtil.tts(80494, "英雄选择有误"));
            return;
        }

        // A maxNum of 0 or less means there is no upper limit on the number of heroes.
        if (row.maxNum > 0 && heroIds.size() > row.maxNum) {
            Game.common.notice.message(mPo,
                LangUtil.tts(80494, "英雄选择有误"));
            return;
        }

        // starRequired turns true once any single hero's template reaches the row's star level.
        // camps starts as a copy of the row's required camps, and each hero removes its own camp,
        // so every listed camp needs at least one hero. For example, camps [1,2] with heroes of
        // camps 1 and 3 leaves [2], and the accept fails. An empty hero list always fails, because
        // no hero sets starRequired.
        boolean starRequired = false;
        List<Byte> camps = new ArrayList<>();
        if (row.camps != null) {
            camps.addAll(row.camps);
        }
        for (String idHex : heroIds) {
            HeroPO hero = mPo.heros.getItem(idHex);
            if (hero == null) {
                Game.common.notice.message(mPo,
                    LangUtil.tts(80494, "英雄选择有误"));
                return;
            }

            // A hero already dispatched on a running task cannot be sent again.
            if (rewardTask.processTask.containHero(idHex)) {
                Game.common.notice.message(mPo,
                    LangUtil.tts(80494, "英雄选择有误"));
                return;
            } else if (!starRequired) {
                if (hero.getTpl().star >= row.star) {
                    starRequired = true;
                }
            }
            // 移除该英雄已满足的阵营
            camps.removeIf(camp -> camp.byteValue() == hero.getTpl().camp);
        }

        // 星级或阵营没有满足
        if (!starRequired || camps.size() > 0) {
            Game.common.notice.message(mPo,
                LangUtil.tts(80494, "英雄选择有误"));
            return;
        }

        // The cost is deducted only here, after all checks, so every rejection above leaves the
        // player's resources untouched.
        row.consume.consumeDirect(mPo, null);

        rewardTask.removeTask(taskId);

        ProcessTaskPO processTask = new ProcessTaskPO(taskId, heroIds);
        rewardTask.processTask.list.add(processTask);

        new AcceptTaskResp(rewardTask.taskIds, processTask).sendNow(mPo);
        Game.common.notice.message(mPo, LangUtil.tts(80540, "派遣成功"));

        mPo.history.action.adventureIntelGet(row.quality);
        SA.stat.participate.record(mPo, GDFunc.REWARD_TASK);
    }

    /**
     * 提前完成任务
     *
     * @param mPo MASTER对象
     * @param taskIdHex 任务id
     */
    public void getSingleTaskReward(MasterPO mPo, String taskIdHex) {
        MyProcessTaskPO processTask = mPo.res.rewardTask.processTask;
        ProcessTaskPO task = processTask.getTask(taskIdHex);
        if (task == null) {
            Game.common.notice.message(mPo, LangUtil.tts(80539, "任务不存在"));
            return;
        }
        // Milliseconds left until the task finishes. Zero or below means it is already done, and
        // the consume stays empty.
        long time = task.startTime + task.getRow().timeRequired - System.currentTimeMillis();

        MixRes consume = new MixRes();
        if (time > 0) {
            // The cost is 10 plus 5 for each whole hour left, and partial hours are dropped. With
            // 2.5 hours left it is 10 + 2*5 = 20; with 30 minutes left it is 10.
            long m = 10 + (time / (1000 * 60 * 60) ) * 5;
            consume.addItem(new MixResItem((byte) 0, 1, m));
        }
        MixRes reward = task.getRow().reward;

        // basicBuy is given both the cost and the configured reward. If it fails, the message is
        // shown and the task stays in the running list.
        EcResult ecResult = Game.res.mall.basicBuy(mPo, consume,reward);
        if (!ecResult.ok()){
            Game.common.notice.message(mPo,ecResult.getErrormsg());
            return;
        }
        Game.common.notice.dialogReward(mPo, reward);

        processTask.removeTask(taskIdHex);

        new GetSingleRewardResp(taskIdHex).sendNow(mPo);
    }

    /**
     * 获取所有结束的任务
     *
     * @param mPo MASTER对象
     */
    public void getAllTaskReward(MasterPO mPo) {
        MyProcessTaskPO processTask = mPo.res.rewardTask.processTask;

        MixRes reward = new MixRes();
        List<String> taskIds = new ArrayList<>();
        for (ProcessTaskPO taskPO : processTask.list) {
            // Uses the same remaining-time rule as the early claim, but only finished tasks are
            // collected and no cost is charged.
            long time = taskPO.startTime + taskPO.getRow().timeRequired - System.currentTimeMillis();
            if (time <= 0) {
                taskIds.add(taskPO._idHex);
                reward.addList(taskPO.getRow().reward.copy());
            }
        }

        // Nothing is granted or removed when no running task has finished.
        if (taskIds.isEmpty()) {
            Game.common.notice
                .message(mPo, LangUtil.tts(80541, "目前没有可以领取的奖励"));
            return;
        }

        EcResult ecResult = reward.add(mPo);
        if (!ecResult.ok()) {
            Game.common.notice.message(mPo, ecResult.getErrormsg());
            return;
        }

        Game.common.notice.dialogReward(mPo, reward);

        // Only the ids collected in the loop are removed, so running tasks that had not finished
        // stay in the list.
        processTask.list.removeIf(task -> taskIds.contains(task._idHex));

        new GetAllRewardResp(taskIds).sendNow(mPo);
    }

}
