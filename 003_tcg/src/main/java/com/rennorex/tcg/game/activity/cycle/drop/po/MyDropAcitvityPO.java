/*
 * Per-player state for the hang drop activity: a shop list, a currency count earned from drops and
 * a flag for the single reminder mail. update syncs to the server's live activity id, sends the
 * reminder if due and adds shop entries missing for the config group. Currency comes in through
 * buildDropReward, which rolls a count per interval, and through addDropItem, which counts the
 * currency in any reward. exchangeItem spends it on shop entries within their purchase limits.
 * Switching activity resets the list, the count and the mail flag.
 */
package com.rennorex.tcg.game.activity.cycle.drop.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.drop.msg.DropActivityResp;
import com.rennorex.tcg.game.activity.cycle.drop.msg.DropItemNumResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.one.row.HangDropMallItemRow;
import com.rennorex.tcg.game.config.activity.cycle.one.row.HangDropRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂机掉落活动数据
 */
@ApiClass(note = "挂机掉落活动数据")
public class MyDropAcitvityPO extends CycleActivityBase {
    /**
     * getItem returns the first entry for a tid, and checkItem appends a tid only when it is
     * absent.
     */
    @MongoMark(elementClass = DropMallItemPO.class)
    @ApiField(note = "商品兑换列表", valueClass = DropMallItemPO.class)
    public List<DropMallItemPO> itemList;

    @MongoMark
    @ApiField(note = "挂机掉落的物品数量", description = "在不同的活动中这里代表的道具各不相同，活动结束后归零,用于兑换商品中的奖品")
    public int dropItemNum;

    /**
     * Set once the reminder is sent so it goes out only once per activity; cleared on a switch.
     */
    @MongoMark
    @ApiField(note = "是否发过提醒邮件")
    @JsonIgnore
    private boolean sendMail;

    @JsonIgnore
    public HangDropRow getRow() {
        return Game.config.cycleActivity.drop.get(this.activityId);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        // Drops entries whose shop row no longer exists in config, so exchangeItem can read
        // item.getRow() without a null check.
        itemList.removeIf(item -> item.getRow() == null);
    }

    @Override
    public void update() {
        // Syncs to the server-wide id without sending a notice.
        updateActivity(Game.activity.drop.getActivityId(), false);
        sendMail();
        // Runs after the sync, so rows newly added to an unchanged group are appended while
        // existing entries keep their purchase counts.
        checkItem();
    }

    private void checkItem() {
        if (this.activityId > 0) {
            for (HangDropMallItemRow row : Game.config.cycleActivity.mallItems.getItems(getRow().mallGroup)) {
                if (!existItem(row.id)) {
                    itemList.add(new DropMallItemPO(row.id));
                }
            }
        }
    }

    private boolean existItem(int tid) {
        for (DropMallItemPO item : itemList) {
            if (item.tid == tid) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getFuncId() {
        return GDFunc.HANG_DROP_ACTIVITY;
    }

    @Override
    public long getStartTime() {
        HangDropRow row = Game.config.cycleActivity.drop.get(this.activityId);
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }

    public void updateActivity(int newActivityId, boolean send) {
        // The same id keeps all progress; any change, including a change to 0, wipes the shop
        // list, the currency and the mail flag.
        if (this.activityId == newActivityId) {
            return;
        }
        this.activityId = newActivityId;
        itemList = new ArrayList<>();
        dropItemNum = 0;
        sendMail = false;

        if (newActivityId > 0) {
            for (HangDropMallItemRow row : Game.config.cycleActivity.mallItems.getItems(getRow().mallGroup)) {
                itemList.add(new DropMallItemPO(row.id));
            }
        }
        if (send) {
            noticeUpdate();
        }
    }

    public void exchangeItem(int tid, int num) {
        // Checks run in order: activity enabled, positive count, known tid, purchase limit, then
        // currency. The first one that fails sends its message and changes nothing.
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        if (num <= 0) {
            Game.common.notice.message(master, LangUtil.tts(80033, "购买数量有误"));
            return;
        }
        DropMallItemPO item = getItem(tid);
        if (item == null) {
            Game.common.notice.message(master, LangUtil.tts(80028, "兑换奖品不存在"));
            return;
        }

        HangDropMallItemRow row = item.getRow();
        // A limit of -1 means unlimited. The long cast keeps the sum from overflowing; with limit
        // 5, 3 bought and num 3, 6 > 5 and the exchange is refused.
        if (row.limitNum != -1 && (long) item.purchaseNum + num > row.limitNum) {
            Game.common.notice.message(master, LangUtil.tts(80030, "兑换数量不足"));
            return;
        }
        // Example: costNum 20 and num 3 need 60, so a count of 50 is refused.
        if (this.dropItemNum < (long) row.costNum * num) {
            Game.common.notice.message(master, LangUtil.tts(80679, "兑换币不足"));
            return;
        }
        MixRes reward = new MixRes();
        // The reward row is copied once per unit, so num copies are added without changing the
        // config's reward.
        for (int i = 0; i < num; i++) {
            reward.addList(row.reward.copy());
        }
        reward.add(master, true, 0);
        Game.common.notice.dialogReward(master, reward);

        SA.stat.participate.record(master, GDFunc.HANG_DROP_ACTIVITY);

        // 减少道具
        dropItemNum -= row.costNum * num;

        // 增加已购数量
        item.purchaseNum += num;

        // Sends the full data so the client sees both the new count and the purchase total.
        noticeUpdate();
    }

    private DropMallItemPO getItem(int tid) {
        for (DropMallItemPO item : itemList) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }

    /**
     * 掉落时获得的道具
     */
    public void addDropItem(MixRes reward) {
        // Without a reward or a current row there is no drop item to count.
        if (reward == null || getRow() == null) {
            return;
        }
        long num = reward.count(GDObj.Type.PROP, getRow().dropItem);
        // Only a positive count changes state, and it sends the small count message rather than
        // the full data.
        if (num > 0l) {
            this.dropItemNum += num;
            new DropItemNumResp(master).sendNow(master);
        }
    }

    /**
     * @return 可以掉落
     */
    @JsonIgnore
    private boolean isDrop() {
        // Drops stop at dropEndTime even while the activity is still enabled, which is the window
        // sendMail checks for.
        if (!isEnable().ok()) {
            return false;
        }
        if (System.currentTimeMillis() > getRow().dropEndTime) {
            return false;
        }
        return true;
    }

    /**
     * 计算挂机获得的掉落道具
     *
     * @param times 挂机时长
     */
    public MixRes buildDropReward(int times) {
        MixRes reward = new MixRes();
        if (!isDrop()) {
            return reward;
        }
        HangDropRow dropRow = getRow();
        int total = 0;
        // One roll of dropNum per full interval; times 125 with dropInterval 30 gives 4 rolls, and
        // less than one interval yields an item with count 0.
        for (int i = 0; i < (times / dropRow.dropInterval); i++) {
            total += dropRow.dropNum.get().num;
        }
        reward.addItem(new MixResItem(GDObj.Type.PROP, dropRow.dropItem, total));
        return reward;
    }

    private void sendMail() {
        // Sent only while the activity is enabled but past the drop end, once per activity, and
        // only if the player has the function unlocked. A mailId of 0 or less sends nothing and
        // leaves the flag unset, so the check repeats later.
        if (isEnable().ok() && !isDrop() && !sendMail && master.system.func.enableCodes.contains(getFuncId())) {
            int mailId = getRow().mailId;
            if (mailId > 0) {
                // 发送邮件
                MailPO mail = new MailBuilder().setContentId(mailId).build();
                master.mail.add(mail);
                sendMail = true;
            }
        }
    }

    @Override
    public void onDaySpan() {
        sendMail();
    }

    public void noticeUpdate() {
        new DropActivityResp(master).sendNow(master);
    }
}
