/*
 * Per-player Christmas tree activity state, kept as a list of boxes. Each box is upgraded by
 * spending a configured prop item, and is later opened for a reward rolled at random from its
 * level. When the configured activity id changes, handleResult mails one reward roll for every
 * remaining box, and then the list is cleared. levelUp charges only the cost difference between
 * the old and new level, and getReward needs base.time hours to pass since the box was created.
 * Every change of state pushes the full data response to the client through noticeUpdate.
 */
package com.rennorex.tcg.game.activity.cycle.cristmastree.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.cristmastree.msg.CristmasTreeDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.cristmastree.row.CristmasTreeBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.cristmastree.row.CristmasTreeCostRow;
import com.rennorex.tcg.game.config.activity.cycle.cristmastree.row.CristmasTreeRewardRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "圣诞树")
public class MyCristmasTreePO extends CycleActivityBase {
    /**
     * Each slot id has at most one box, because levelUp reuses the box that getBox finds before it
     * creates a new one.
     */
    @MongoMark(elementClass = CristmasBox.class)
    @ApiField(note = "圣诞盒子", description = "初始为空，升级之后才有数据", valueClass = CristmasBox.class)
    public List<CristmasBox> boxes;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Stored data may have no list, and the other methods iterate, add to and clear it without
        // null checks.
        if (boxes == null) {
            this.boxes = new ArrayList<>();
        }
    }

    @Override
    public int getFuncId() {
        return GDFunc.CRISTMAS_TREE;
    }

    @Override
    public long getStartTime() {
        return 0;
    }

    @Override
    public void update() {
        super.update();
        // Passes send=false, so a routine update changes the state without pushing a message to
        // the client.
        updateActivity(Game.activity.cristmasTree.getActivityId(), false);
    }

    public void updateActivity(int newActivityId, boolean send) {
        // The same id means the activity has not changed, so the existing boxes are kept.
        if (this.activityId == newActivityId) {
            return;
        }

        //邮件发奖
        handleResult();

        // handleResult must run before this assignment, because getBase reads the old activity's
        // row, and that row holds the mailId.
        this.activityId = newActivityId;
        // Clears again because handleResult returns early when there is no row, nothing was
        // rolled, or there is no mailId. This keeps boxes from ever carrying over into the new
        // activity.
        this.boxes.clear();

        if (send) {
            noticeUpdate();
        }
    }

    /**
     * Settles every box still held, whether or not its wait has ended: one random reward per box
     * at its level, merged into a single mail.
     */
    public synchronized void handleResult() {
        CristmasTreeBaseRow row = getBase();
        // 活动不存在
        if (row == null) {
            return;
        }

        MixRes reward = new MixRes();

        for (CristmasBox box : this.boxes) {
            CristmasTreeRewardRow rewardRow = Game.config.cristmasTree.reward.random(box.level);
            if (rewardRow.reward != null) {
                reward.addList(rewardRow.reward);
            }
        }

        // If nothing was rolled or no mail is configured, the boxes stay here, and only
        // updateActivity's clear removes them.
        if (reward.isEmpty() || row.mailId <= 0) {
            // 未满足发放条件
            return;
        }

        MailPO mail = new MailBuilder()
                .setContentId(row.mailId)
                .setReward(reward)
                .setOperation(GDOperation.CRISTMAS_TREE_REWARD)
                .build();

        this.master.mail.add(mail);

        logger.info("cristmas tree send reward,masterIdx={},name={},reward={}",
                this.master._idHex, this.master.profile.name, reward);

        // Cleared after mailing so that a later call cannot mail the same boxes again.
        this.boxes.clear();

        noticeUpdate();
    }

    @JsonIgnore
    public CristmasTreeBaseRow getBase() {
        return Game.config.cristmasTree.base.get(this.activityId);
    }

    /**
     * level is the target level, not an increment. Example: a box at level 2 (cost row 30) raised
     * to level 4 (cost row 100) consumes 70 props, and a new box raised to level 3 pays the full
     * level-3 cost.
     */
    public EcResult levelUp(int tid, int level) {

        EcResult r = isEnable();

        if (!r.ok()) {
            return r;
        }

        CristmasTreeBaseRow base = getBase();
        if (base == null) {
            return r.fail(LangUtil.tts(80027, "活动已过期"));
        }

        // Accepted slot ids are 0 through base.num inclusive, and accepted levels are 1 through
        // base.maxLevel.
        if (tid < 0 || tid > base.num ||
                level < 1 || level > base.maxLevel) {
            return r.fail(LangUtil.tts(80091, "参数非法"));
        }

        // Upgrades close one second before actionEndTime.
        if (System.currentTimeMillis() > base.actionEndTime - 1000) {
            return r.fail(LangUtil.tts(80783, "当前时间不可升级"));
        }

        CristmasBox box = getBox(tid);

        // The requested level must be above the current one, so the same level or a lower one is
        // rejected.
        if (box != null && box.level >= level) {
            return r.fail(LangUtil.tts(80091, "参数非法"));
        }

        if (box != null && box.level >= base.maxLevel) {
            return r.fail(LangUtil.tts(80781, "圣诞礼盒已达最大等级"));
        }


        // base.time is in hours (3600000 ms each). Example: with time 2, a box created at T can
        // still be upgraded up to T+7200000 ms, and after that it must be claimed first.
        if (box != null && box.startTime + base.time * 3600000 < System.currentTimeMillis()) {
            return r.fail(LangUtil.tts(80782, "请先领取奖励再升级"));
        }


        CristmasTreeCostRow cost = Game.config.cristmasTree.cost.get(level);
        if (cost == null) {
            return r.fail(LangUtil.tts(80027, "活动已过期"));
        }

        MixRes consume = new MixRes();

        if (box == null) {
            consume.addItem(new MixResItem(GDObj.Type.PROP, base.costId, cost.costNum));
        } else {
            // If the current level has no cost row, it counts as 0, so the full target cost is
            // charged.
            CristmasTreeCostRow preCost = Game.config.cristmasTree.cost.get(box.level);
            consume.addItem(new MixResItem(GDObj.Type.PROP, base.costId,
                    (long) cost.costNum - (preCost == null ? 0 : preCost.costNum)));
        }

        // On failure nothing below runs, so the box and the list stay unchanged.
        r = consume.consume(this.master, null);
        if (!r.ok()) {
            return r;
        }

        if (box == null) {
            box = new CristmasBox();
            // startTime is set only when the box is created, so later upgrades do not restart the
            // wait.
            box.startTime = System.currentTimeMillis();
            box.tid = tid;
            this.boxes.add(box);
        }

        box.level = level;

        noticeUpdate();

        return r;
    }

    public CristmasBox getBox(int tid) {
        for (CristmasBox box : this.boxes) {
            if (box.tid == tid) {
                return box;
            }
        }
        return null;
    }

    // 等待时间结束后领取奖励，领取后移除盒子
    public EcResult getReward(int tid) {
        // Succeeds only after the wait has ended, and it removes the box, which frees the slot for
        // a new box with a fresh start time.
        EcResult r = isEnable();

        if (!r.ok()) {
            return r;
        }

        CristmasTreeBaseRow base = getBase();
        if (base == null) {
            return r.fail(LangUtil.tts(80027, "活动已过期"));
        }

        if (tid < 0 || tid > base.num) {
            return r.fail(LangUtil.tts(80091, "参数非法"));
        }

        if (System.currentTimeMillis() > base.actionEndTime - 1000) {
            return r.fail(LangUtil.tts(80784, "当前时间不可领取"));
        }

        CristmasBox box = getBox(tid);
        // The box becomes claimable at exactly startTime + time hours, which is the same instant
        // at which levelUp stops allowing upgrades.
        if (box == null || box.level < 1 ||
                box.startTime + base.time * 3600000 > System.currentTimeMillis()) {
            return r.fail(LangUtil.tts(80023, "未达到奖励领取条件"));
        }

        // The reward is rolled at claim time, so the same level can give different rewards.
        CristmasTreeRewardRow reward = Game.config.cristmasTree.reward.random(box.level);
        if (reward != null && reward.reward != null) {
            reward.reward.add(master, true, GDOperation.CRISTMAS_TREE_REWARD);

            //弹框奖励提示
            Game.common.notice.dialogReward(master, reward.reward);
        }

        this.boxes.remove(box);

        noticeUpdate();

        return r;
    }

    public void noticeUpdate() {
        // Sends the whole activity state immediately, not a diff.
        new CristmasTreeDataResp(this.master).sendNow(this.master);
    }


}
