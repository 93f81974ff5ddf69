/*
 * Keeps one player's prayer state: the current statue, the free prayers used today, a per-statue
 * prayer count, a personal reward log and a temporary bag of reward ids. callExe pays for one
 * prayer from the free allowance, then an item, then m0. batchCall first pays for as many prayers
 * as the empty bag slots and resources allow, through calMaxCallNum, then runs singleCallExe that
 * many times. singleCallExe picks a reward pool through getCallGroup, draws a reward into
 * tempItems and logs it, then moves statuteId to a new random statue, so each draw's pool follows
 * the statue current at that moment. getReward and bathSell later empty the bag, claiming the
 * non-sundries rows or selling the sundries rows for m0.
 */
package com.rennorex.tcg.game.res.birthchart.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthChartCallUpStatueRow;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthchartCallUpBaseRow;
import com.rennorex.tcg.game.config.d.GDBirthChart;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.res.birthchart.call.row.BirthChartCallBaseRow;
import com.rennorex.tcg.game.config.res.birthchart.call.row.BirthChartCallChangeRow;
import com.rennorex.tcg.game.config.res.birthchart.call.row.BirthChartCallRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartBatchCallExeResp;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallDataResp;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallTempItemsResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "我的兽魂祈祷数据")
public class BirthChartCallPO extends MPO {

    /**
     * 今日免费祈祷次数
     */
    @ApiField(note = "今日免费祈祷次数")
    @MongoMark
    public int freeCallTime;
    /**
     * 历史祈祷次数
     */
    @JsonIgnore
    @ApiField(note = "Map<祈祷雕像的id，总祈祷次数>", description = "为了作弊而记录的数据", keyClass = Integer.class, valueClass = Integer.class)
    @MongoMark(keyClass = Integer.class, elementClass = Integer.class)
    public Map<Integer, Integer> callHistory;
    /**
     * 祈祷记录
     */
    @ApiField(note = "祈祷记录", description = "存的是命格祈祷奖励表里的的id", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    public List<Integer> logs;
    /**
     * 当前所在雕像
     */
    @ApiField(note = "当前所在雕像")
    @MongoMark
    public int statuteId;
    /**
     * 临时背包道具
     */
    @ApiField(note = "临时背包道具", description = "存的是命格祈祷奖励表里的的id", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    public List<Integer> tempItems;

    /**
     * Fills in collections left null after loading and sets statuteId to 1 when it is zero or
     * negative, so later code uses callHistory, logs and tempItems without null checks and statue
     * lookups start at statue 1.
     */
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (callHistory == null) {
            callHistory = new HashMap<>();
        }
        if (logs == null) {
            logs = new ArrayList<>();
        }
        if (statuteId <= 0) {
            statuteId = 1;
        }
        if (tempItems == null) {
            tempItems = new ArrayList<>();
        }
    }

    /**
     * Resets the daily free count; with FREE_CALL_TIME of 3 and freeCallTime at 3, the next
     * callExe sees 3 - 0 >= 1 and prays for free again.
     */
    public void onDaySpan() {
        freeCallTime = 0;
        noticeUpdate();
    }

    /**
     * Rejects a full bag, then calMaxCallNum charges for every prayer at once before any is drawn.
     * Batch pricing uses the fixed CALL_ITEM_TID and CALL_MO rather than the statue-specific costs
     * that callExe uses. gotRare latches on the first reward whose row has record set, so the zone
     * log is pushed once however many rare rewards come.
     */
    public EcResult batchCall() {
        EcResult r = new EcResult();
        if (tempItems.size() >= GDBirthChart.Call.TEMP_BAG_INIT_SIZE) {
            return r.fail(LangUtil.tts(80159, "兽魂临时背包空间不足，请再腾出1个格子再来祈祷吧"));
        }
        // callTime is both the number of prayers paid for and the loop count; it never exceeds the
        // empty slots, so the loop cannot overfill tempItems.
        int callTime = calMaxCallNum();
        if (callTime <= 0) {
            return r.fail(LangUtil.tts(80776, "没有可用的祈祷次数"));
        }

        boolean gotRare = false;

        List<Integer> rewardList = new ArrayList<>();
        for (int i = 1; i <= callTime; i++) {
            //每次执行祭祷
            EcResult<Integer> call_r = singleCallExe();
            if (call_r.ok()) {
                Integer rewardTid = call_r.getData();
                rewardList.add(rewardTid);
                if (gotRare == false) {
                    gotRare = Game.config.birthChartCall.reward.get(rewardTid).record;
                }
            }
        }

        //恭喜获得
        new BirthChartBatchCallExeResp(rewardList).sendNow(master);

        // statuteId here is already the statue reached after the last draw, because singleCallExe
        // moves it on every prayer.
        master.history.action.birthChartCall(statuteId, callTime);
        if (gotRare) {
            Game.status.birthChartCall.noticeUpdate(master);
        }
        noticeUpdate();
        return r.success();
    }

    /**
     * Draws one reward at the current statue with no payment or bag checks, so callers must have
     * paid and made sure a slot is free. historyNum is the 1-based prayer count at this statue:
     * with 4 earlier prayers stored it becomes 5 and goes to getCallGroup, so the cheat table can
     * force a pool on a given count.
     */
    private EcResult<Integer> singleCallExe() {
        EcResult<Integer> r = new EcResult();
        //命格基础配置
        BirthChartCallBaseRow baseRow = Game.config.birthChartCall.base.get(statuteId);

        //第几次祈祷，从1开始
        Integer historyNum = callHistory.get(statuteId);
        if (historyNum == null) {
            historyNum = 0;
        }
        historyNum++;

        //卡池id
        int groupId = getCallGroup(historyNum);

        //随机奖励
        BirthChartCallRewardRow rewardRow = Game.config.birthChartCall.reward.randomReward(groupId);
        // On a failed draw nothing is added, the statue stays, and callHistory is not incremented.
        if (rewardRow == null) {
            return r.fail(LangUtil.tts(80160, "祈祷奖励配置错误"));
        }
        r.setData(rewardRow.tid);

        //得到奖励
        tempItems.add(rewardRow.tid);
        addLog(rewardRow.tid);
        // Only rewards whose row has record set reach the zone-wide log, tagged with the player's
        // profile name.
        if (rewardRow.record) {
            Game.status.birthChartCall.addLog(baseRow.statueId, master.profile.name, rewardRow.tid);
        }

        //祭拜Up活动-祭拜+1
        master.activity.cycle.birthChartCallUp.onCall(statuteId, false);

        //随机雕像
        statuteId = randomStatue();
        // The count is stored under the statue just prayed at, and only after a successful draw.
        callHistory.put(baseRow.statueId, historyNum);
        return r.success();
    }

    /**
     * 计算能祈祷的最大次数
     */
    private int calMaxCallNum() {
        // Works out how many prayers fit in the bag and pays for them at once, spending free
        // prayers first, then call items, then m0, each step asked only for what is still unpaid.
        // Example: with 5 empty slots, 2 free prayers left, 1 item and m0 for 10, free pays 2,
        // items pay 1 and m0 pays 2, a total of 5.
        int emptyGrid = GDBirthChart.Call.TEMP_BAG_INIT_SIZE - tempItems.size();
        if (emptyGrid <= 0) {
            return 0;
        }
        int payNum = 0;

        payNum += useFreePay(emptyGrid - payNum);

        payNum += useItemPay(emptyGrid - payNum);

        payNum += useM0Pay(emptyGrid - payNum);
        return payNum;
    }

    /**
     * Grants the smaller of the remaining daily allowance and the request, and adds it to
     * freeCallTime; if the allowance is used up it returns 0.
     */
    private int useFreePay(int callTime) {
        int available = GDBirthChart.Call.FREE_CALL_TIME - freeCallTime;
        int payNum = Math.min(available, callTime);
        if (payNum <= 0) {
            return 0;
        }
        freeCallTime += payNum;
        return payNum;
    }

    /**
     * Removes up to callTime call items in a single removeItem call and records the item use; if
     * removal fails, none are counted.
     */
    private int useItemPay(int callTime) {
        int available = master.props.count(GDBirthChart.Call.CALL_ITEM_TID);
        int payNum = Math.min(available, callTime);
        if (payNum <= 0) {
            return 0;
        }
        EcResult r = master.props.removeItem(GDBirthChart.Call.CALL_ITEM_TID, payNum, null);
        if (r.ok()) {
            master.history.action.birthChartItemCall(payNum);
            return payNum;
        }
        return 0;
    }

    /**
     * Affordable prayers are m0 divided by CALL_MO and rounded down; with m0 at 250 and CALL_MO at
     * 100 that allows 2. The wallet is then debited payNum times CALL_MO as a negative add.
     */
    private int useM0Pay(int callTime) {
        long available = master.wallet.m0 / GDBirthChart.Call.CALL_MO;
        long payNum = Math.min(available, callTime);
        if (payNum <= 0) {
            return 0;
        }
        EcResult r = master.wallet.add_m0(-payNum * GDBirthChart.Call.CALL_MO, true);
        if (r.ok()) {
            return (int) payNum;
        }
        return 0;
    }

    /**
     * 执行祭祷
     */
    public EcResult<Integer> callExe() {
        // Single-prayer path: checks that the statue exists and the bag has room, picks one payer,
        // draws through singleCallExe, and charges only after that, so a failed draw costs
        // nothing.
        EcResult<Integer> r = new EcResult();

        //命格基础配置
        BirthChartCallBaseRow baseRow = Game.config.birthChartCall.base.get(statuteId);
        if (baseRow == null) {
            return r.fail(LangUtil.tts(80158, "雕像不存在"));
        }

        //是否有空背包
        if (tempItems.size() >= GDBirthChart.Call.TEMP_BAG_INIT_SIZE) {
            return r.fail(LangUtil.tts(80159, "兽魂临时背包空间不足，请再腾出1个格子再来祈祷吧"));
        }

        // These flags pick exactly one payer; the item and m0 checks are skipped once an earlier
        // source covers the prayer.
        boolean affordByfree = false;
        boolean affordByItem = false;

        //是否有免费次数
        if (GDBirthChart.Call.FREE_CALL_TIME - freeCallTime >= 1) {
            affordByfree = true;
        }

        //是否有道具支持
        MixRes itemConsume = getItemConsume();
        if (affordByfree == false) {
            // consumeCheck only confirms that the item is held; nothing is taken until after the
            // draw.
            EcResult<MixResItem> item_consume_r = itemConsume.consumeCheck(master, null);
            if (item_consume_r.ok()) {
                affordByItem = true;
            }
        }

        //是否有钱支持
        MixRes m0Consume = getM0Consume();
        if (affordByfree == false && affordByItem == false) {
            EcResult<MixResItem> m0_consume = m0Consume.consumeCheck(master, null);
            // When m0 is short as well, the missing resource from the check's data is shown as a
            // tip and the prayer fails with the check's message.
            if (m0_consume.ok() == false) {
                Game.common.notice.tipResItem(master, m0_consume.getData());
                return r.fail(m0_consume.getErrormsg());
            }
        }

        //执行祭祷
        EcResult<Integer> call_r = singleCallExe();
        if (call_r.ok() == false) {
            return call_r;
        }
        Integer rewardTid = call_r.getData();
        r.setData(rewardTid);

        //消耗
        if (affordByfree) {
            // freeCallTime counts up toward FREE_CALL_TIME until onDaySpan resets it.
            freeCallTime++;
        } else if (affordByItem) {
            master.history.action.birthChartItemCall(1);
            itemConsume.consumeDirect(master, null);
        } else {
            m0Consume.consumeDirect(master, null);
        }

        master.history.action.birthChartCall(statuteId, 1);
        // Pushes the zone log to this player only when the reward was recorded there.
        if (Game.config.birthChartCall.reward.get(rewardTid).record) {
            Game.status.birthChartCall.noticeUpdate(master);
        }
        return r.success();
    }

    /**
     * 获取卡池id
     */
    @JsonIgnore
    private int getCallGroup(int historyNum) {
        // Pool priority: a cheat entry for this statue and prayer count wins, then the statue row
        // of the active birthChartCallUp activity, then the statue's base row; -1 when none apply.
        int cheatGroupId = Game.config.birthChartCall.cheat.getCheatGroupId(statuteId, historyNum);
        if (cheatGroupId > 0) {
            return cheatGroupId;
        }
        //兽魂祭拜Up-雕像组
        BirthchartCallUpBaseRow upBaseRow = master.activity.cycle.birthChartCallUp.getRow();
        if (upBaseRow != null) {
            //查询雕像
            BirthChartCallUpStatueRow upStatueRow = Game.config.birthChartCallUp.statue.getRow(upBaseRow.statueGroup, statuteId);
            if (upStatueRow != null) {
                return upStatueRow.callGroup;
            }
        }
        //命格基础配置
        BirthChartCallBaseRow baseRow = Game.config.birthChartCall.base.get(statuteId);
        if (baseRow != null) {
            return baseRow.callGroup;
        }
        return -1;
    }

    /**
     * 获取道具消耗
     */
    @JsonIgnore
    private MixRes getItemConsume() {
        // Always costs one unit of a prop: the itemId of the activity statue row when one matches
        // this statue, otherwise the base row's itemId.
        MixRes itemConsume = new MixRes();
        //兽魂祭拜Up-雕像组
        BirthchartCallUpBaseRow upBaseRow = master.activity.cycle.birthChartCallUp.getRow();
        if (upBaseRow != null) {
            //查询雕像
            BirthChartCallUpStatueRow upStatueRow = Game.config.birthChartCallUp.statue.getRow(upBaseRow.statueGroup, statuteId);
            if (upStatueRow != null) {
                itemConsume.addItem(new MixResItem(GDObj.Type.PROP, upStatueRow.itemId, 1L));
                return itemConsume;
            }
        }
        //命格基础配置
        BirthChartCallBaseRow baseRow = Game.config.birthChartCall.base.get(statuteId);
        itemConsume.addItem(new MixResItem(GDObj.Type.PROP, baseRow.itemId, 1L));
        return itemConsume;
    }

    /**
     * 获取m0消耗
     */
    @JsonIgnore
    private MixRes getM0Consume() {
        //兽魂祭拜Up-雕像组
        BirthchartCallUpBaseRow upBaseRow = master.activity.cycle.birthChartCallUp.getRow();
        // Returns the configured MixRes field directly, from the activity statue row if one
        // matches, otherwise from the base row.
        if (upBaseRow != null) {
            //查询雕像
            BirthChartCallUpStatueRow upStatueRow = Game.config.birthChartCallUp.statue.getRow(upBaseRow.statueGroup, statuteId);
            if (upStatueRow != null) {
                return upStatueRow.m0Consume;
            }
        }
        //命格基础配置
        BirthChartCallBaseRow baseRow = Game.config.birthChartCall.base.get(statuteId);
        return baseRow.m0Consume;
    }

    /**
     * 随机雕像
     */
    @JsonIgnore
    private int randomStatue() {
        // While a birthChartCallUp row is active, the activity chooses the next statue; otherwise
        // a change row picks the target, and with no row the player stays at the current statue.
        BirthchartCallUpBaseRow upBaseRow = master.activity.cycle.birthChartCallUp.getRow();
        if (upBaseRow != null) {
            return Game.activity.birthChartCallUp.randomStatue(statuteId);
        }

        BirthChartCallChangeRow changeRow = Game.config.birthChartCall.change.randomStatue(statuteId);
        if (changeRow != null) {
            return changeRow.targetStatueId;
        }
        return statuteId;
    }

    /**
     * 领取全部武魂
     */
    @JsonIgnore
    public EcResult getReward() {
        // Claims every bag entry whose reward row is not sundries, gathering their reward lists
        // into one MixRes. Entries leave tempItems only after reward.add succeeds, so a failed
        // grant keeps the bag intact. Sundries entries and ids with no row stay in the bag.
        EcResult r = new EcResult();
        MixRes reward = new MixRes();
        boolean gotAvaible = false;
        for (Integer rewardId : tempItems) {
            BirthChartCallRewardRow row = Game.config.birthChartCall.reward.get(rewardId);
            if (row != null && row.sundries == false) {
                gotAvaible = true;
                reward.addList(row.reward.copy());
            }
        }

        if (gotAvaible == false) {
            return r.fail(LangUtil.tts(80161, "没有可以领取的奖励"));
        }
        r = reward.add(master);
        if (r.ok() == false) {
            return r;
        }
        tempItems.removeIf(tid -> {
            BirthChartCallRewardRow row = Game.config.birthChartCall.reward.get(tid);
            return row != null && row.sundries == false;
        });
        Game.common.notice.dialogReward(master, reward);
        new BirthChartCallTempItemsResp(master).sendNow(master);
        return r.success();
    }

    /**
     * 一键出售
     */
    public EcResult bathSell() {
        // Sells every sundries entry for the sum of their rows' m0 values, so two entries worth 30
        // and 50 give 80, granted as one NUM item. As in getReward, the bag is trimmed only after
        // the grant succeeds, and the client then gets a reward dialog and the refreshed bag.
        EcResult r = new EcResult();
        MixRes reward = new MixRes();
        boolean sellAvaible = false;
        long m0 = 0;
        for (Integer rewardId : tempItems) {
            BirthChartCallRewardRow row = Game.config.birthChartCall.reward.get(rewardId);
            if (row != null && row.sundries == true) {
                sellAvaible = true;
                m0 += row.m0;
            }
        }
        if (sellAvaible == false) {
            return r.fail(LangUtil.tts(80162, "没有道具可以出售"));
        }
        reward.addItem(new MixResItem(GDObj.Type.NUM, GDObj.Num.M0, m0));
        r = reward.add(master);
        if (r.ok() == false) {
            return r;
        }
        tempItems.removeIf(tid -> {
            BirthChartCallRewardRow row = Game.config.birthChartCall.reward.get(tid);
            return row != null && row.sundries == true;
        });
        Game.common.notice.dialogReward(master, reward);
        new BirthChartCallTempItemsResp(master).sendNow(master);
        return r.success();
    }

    /**
     * 增加个人祭拜日志
     */
    public void addLog(int rewardId) {
        // The newest id goes to the front, and once the list passes MASTER_LOG_MAX the last,
        // oldest entry is dropped, so at most MASTER_LOG_MAX ids remain.
        logs.add(0, rewardId);
        if (logs.size() > GDBirthChart.Call.MASTER_LOG_MAX) {
            logs.remove(logs.size() - 1);
        }
    }

    public void noticeUpdate() {
        new BirthChartCallDataResp(master).sendNow(master);
    }

}
