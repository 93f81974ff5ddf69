/*
 * Holds one player's state for the seven-day experience opening activity: a mall item list with
 * purchase counts, a box claim record and a counter that gates box rewards. The lifecycle hooks
 * (initialize, onOpen, update, onDaySpan, onClose) keep the mall list in step with configuration
 * and hand the current day's tasks to the player's task group for this activity's function id.
 * buyItem and getReward are player actions. Both check isEnable first and report each refusal as a
 * notice without changing state. A successful purchase bumps the counter through record(), and a
 * box unlocks once that counter reaches the box row's threshold. Changes are pushed to the client
 * through noticeUpdate.
 */
package com.rennorex.tcg.game.activity.open.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.open.SimpleActivityBase;
import com.rennorex.tcg.game.activity.open.excel.row.OpenActivityBaseRow;
import com.rennorex.tcg.game.activity.open.excel.row.SevenDayBoxRow;
import com.rennorex.tcg.game.activity.open.excel.row.SevenDayMallRow;
import com.rennorex.tcg.game.activity.open.msg.OpenActivityCloseResp;
import com.rennorex.tcg.game.activity.open.msg.SevenDayExperienceDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "开服活动 之 七日历练")
public class MySevenDayExperiencePO extends SimpleActivityBase {

    @MongoMark(elementClass = SevenDayMallItemPO.class)
    @ApiField(note = "商品兑换列表", valueClass = SevenDayMallItemPO.class)
    public List<SevenDayMallItemPO> itemList;

    @ApiField(note = "宝箱领取记录", description = "<宝箱ID, 是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> boxRecord;

    @ApiField(note = "领取任务奖励次数")
    @MongoMark
    public int getRewardTime;

    @Override
    public void initialize(MasterPO master) {
        // The superclass runs first. The list must be non-null before checkItemList runs, because
        // checkItemList reads its size.
        super.initialize(master);
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        checkItemList();
        if (boxRecord == null) {
            boxRecord = new HashMap<>();
        }
    }

    @Override
    public long getStartTime() {
        // Falls back to 0 when no base config row exists for this activity's function id.
        OpenActivityBaseRow row = Game.config.openActivity.base.get(getFuncId());
        if (row != null) {
            return Game.config.openActivity.base.get(getFuncId()).startTime;
        }
        return 0;
    }

    @Override
    public EcResult isEnable() {
        EcResult r = new EcResult();
        // The activity counts as enabled only while the activity module lists this function id
        // among the current ones; both player actions and update depend on this check.
        if (!Game.activity.open.getCurrentFuncIds().contains(getFuncId())) {
            return r.fail(LangUtil.tts(80705, "活动未开始或者已经结束"));
        }
        return r.success();
    }

    @Override
    public int getFuncId() {
        return GDFunc.SEVEN_DAY_EXPERIENCE_ACTIVITY;
    }

    @Override
    public void onOpen() {
        addTask();
        // Opening rebuilds the mall list, so every purchase count starts again from zero.
        refreshItem();
        noticeUpdate();
    }

    @Override
    public void onClose() {
        // Drops the whole task group for this activity, then tells the client that the activity
        // closed.
        master.task.removeGroup(getFuncId());
        new OpenActivityCloseResp(getFuncId()).sendNow(master);
    }

    @Override
    public void update() {
        super.checkTime();
        if (isEnable().ok()) {
            addTask();
        }
    }

    public void getReward(int boxId) {
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        // Any stored entry counts as claimed, whatever its Boolean value.
        Boolean got = boxRecord.get(boxId);
        if (got != null) {
            Game.common.notice.message(master, LangUtil.tts(80710, "已领取奖励"));
            return;
        }
        SevenDayBoxRow row = Game.config.openActivity.sevenDayBox.get(boxId);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }
        // Example: a box row with getRewardTime 5 is refused while the counter is 4 and is paid
        // out once the counter reaches 5.
        if (getRewardTime < row.getRewardTime) {
            Game.common.notice.message(master, LangUtil.tts(80711, "未达到领取要求"));
            return;
        }
        row.reward.add(master);
        Game.common.notice.dialogReward(master, row.reward);
        // The claim is stored only after the reward has been granted and shown.
        boxRecord.put(row.boxId, true);
        noticeUpdate();
    }

    public void buyItem(int tid, int num) {
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        if (num <= 0) {
            Game.common.notice.message(master, "购买数量有误");
            return;
        }
        SevenDayMallItemPO item = getItem(tid);
        if (item == null) {
            Game.common.notice.message(master, "商品不存在");
            return;
        }
        SevenDayMallRow row = item.getRow();
        // The row's day must not be later than the activity's current day.
        if (row.day > currentDay()) {
            Game.common.notice.message(master, "未到达商品购买天数！");
            return;
        }

        if (master.vip.level < row.vipMin) {
            Game.common.notice.message(master, "VIP" + row.vipMin + "以上可以购买");
            return;
        }

        // A limitNum of -1 means no cap. Otherwise, with purchaseNum 2, num 2 and limitNum 3, the
        // check gives 4 > 3 and the purchase is refused.
        if (row.limitNum != -1) {
            if (item.purchaseNum + num > row.limitNum) {
                Game.common.notice.message(master, "商品数量不足");
                return;
            }
        }

        MixRes reward = new MixRes();
        // The reward is scaled in one step. The cost is scaled the same way, so num 3 triples
        // row.consume.
        reward.addList(row.reward.copy().multiply(num));

        MixRes consume = new MixRes();
        consume.addList(row.consume.copy().multiply(num));

        // If basicBuy fails, the method returns before purchaseNum or the counter change.
        EcResult buy_r = Game.res.mall.basicBuy(master, consume, reward);
        if (!buy_r.ok()) {
            Game.common.notice.message(master, buy_r.getErrormsg());
            return;
        }

        Game.common.notice.dialogReward(master, reward);

        // purchaseNum grows by num, but record() adds only one to getRewardTime per purchase,
        // whatever num is.
        item.purchaseNum += num;

        record();
    }

    /**
     * Linear search that returns the first item with this tid, or null.
     */
    private SevenDayMallItemPO getItem(int tid) {
        for (SevenDayMallItemPO item : this.itemList) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }

    /**
     * Rebuilds the list when its size differs from the mall config or when any item's tid no
     * longer has a config row. A rebuild discards purchase counts. Nothing is checked while the
     * activity is disabled.
     */
    private void checkItemList() {
        if (!isEnable().ok()) {
            return;
        }
        if (this.itemList.size() != Game.config.openActivity.sevenDayMall.list.size()) {
            refreshItem();
            return;
        }
        for (SevenDayMallItemPO item : this.itemList) {
            if (item.getRow() == null) {
                refreshItem();
                return;
            }
        }
    }

    /**
     * Creates one fresh item per configured mall row, in config order, each with purchaseNum 0.
     */
    private void refreshItem() {
        itemList.clear();
        for (SevenDayMallRow row : Game.config.openActivity.sevenDayMall.list) {
            this.itemList.add(new SevenDayMallItemPO(row.id));
        }
    }

    public void onDaySpan() {
        if (isEnable().ok()) {
            addTask();
        }
    }

    /**
     * Adds the task ids configured for currentDay() to this activity's task group through the
     * no-repeat variant. It is called from onOpen, update and onDaySpan.
     */
    public void addTask() {
        TaskGroupPO group = master.task.getGroup(getFuncId());
        List<Integer> taskIds = Game.config.openActivity.sevenDaytask.getTaskIdsByDay(currentDay());
        group.addItemListNoRepeat(taskIds);
    }

    public void record() {
        this.getRewardTime++;
        noticeUpdate();
    }

    /**
     * Builds a fresh data response from the player and sends it to that player.
     */
    public void noticeUpdate() {
        new SevenDayExperienceDataResp(master).sendNow(master);
    }


}
