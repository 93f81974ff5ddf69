/*
 * Per-player exchange shop for the carnival. It keeps one purchase counter for each shop item in
 * the current period's group and lets the player trade the costs set in config for rewards. It
 * also sends a one-time reminder mail and builds timed drop rewards. update runs three steps in
 * order: the period switch without a push, the item sync, then the mail check. All period data
 * comes from the base row that covers the current time.
 */
package com.rennorex.tcg.game.activity.cycle.sumholicarnival.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg.SumHoliCarnivalHangDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row.SumHoliCarnivalBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row.SumHoliCarnivalShopRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;

/**
 * 暑期狂欢小卖部
 */
@ApiClass(note = "暑期狂欢小卖部")
public class SumHoliCarnivalHangPO extends CycleActivityBase {

    /**
     * One entry for each shop tid in the current group; purchaseNum counts the units exchanged
     * during the period.
     */
    @MongoMark(elementClass = CommodityPO.class)
    @ApiField(note = "商品兑换列表", valueClass = CommodityPO.class)
    public List<CommodityPO> items;

    /**
     * Stored in the database but left out of JSON output; once it is true, sendMail does nothing
     * more.
     */
    @MongoMark
    @ApiField(note = "是否发过提醒邮件")
    @JsonIgnore
    private boolean sendMail;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (items == null) {
            items = new ArrayList<>();
        }
        checkItem();
    }

    @Override
    public void update() {
        // 切换活动开启
        updateActivity(Game.activity.sumHoliCarnival.getActivityId(), false);
        // 检测商品
        checkItem();
        // 检测是否发邮件
        sendMail();
    }

    public void updateActivity(int newActivityId, boolean send) {
        // An unchanged id means nothing happens, so repeated calls from update and from the
        // manager keep the current counts.
        if (activityId == newActivityId) {
            return;
        }
        activityId = newActivityId;
        // Counts from the previous period are dropped before the list is rebuilt for the new one.
        items.clear();
        checkItem();
        if (send) {
            noticeUpdate();
        }
    }

    public void exchangeItem(int tid, int num) {
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        if (num <= 0) {
            Game.common.notice.message(master, LangUtil.tts(80033, "购买数量有误"));
            return;
        }

        SumHoliCarnivalShopRow row = Game.config.sumHoliCarnival.shop.getRowByTid(tid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80028, "兑换奖品不存在"));
            return;
        }

        CommodityPO item = getItem(tid);
        if (item == null) {
            Game.common.notice.message(master, LangUtil.tts(80028, "兑换奖品不存在"));
            return;
        }

        // A limitNum of -1 means no limit. Example: with limitNum 5 and purchaseNum 3, num 3 gives
        // 6 > 5 and is refused, while num 2 gives exactly 5 and passes.
        if (row.limitNum != -1 && item.purchaseNum + num > row.limitNum) {
            Game.common.notice.message(master, LangUtil.tts(80030, "兑换数量不足"));
            return;
        }

        MixRes consume = new MixRes();
        // The cost scales with num; for example, a row costing 10 of a resource per unit with num
        // 3 consumes 30.
        consume.addList(row.consume.copy().multiply(num));
        EcResult<MixResItem> consumeResult = consume.consume(master, null);
        // On a shortfall nothing has been granted yet, and the item that fell short is shown to
        // the player.
        if (!consumeResult.ok()) {
            Game.common.notice.tipResItem(master, consumeResult.getData());
            return;
        }

        MixRes reward = new MixRes();
        reward.addList(row.reward.copy().multiply(num));
        reward.add(master, true, 0);

        // 确认发奖
        Game.common.notice.dialogReward(master, reward);
        SA.stat.participate.record(master, GDFunc.SUMMER_HOLIDAY_CARNIVAL);

        // The counter rises only after the consume has succeeded, so a failed payment leaves it
        // unchanged.
        item.purchaseNum += num;
        noticeUpdate();
    }

    /**
     * 检测商品
     */
    public void checkItem() {
        SumHoliCarnivalBaseRow base = getRow();
        if (base == null) {
            return;
        }

        // Missing tids are added first, and then entries whose tid is no longer in the group are
        // removed, so counts for items that stay in the group are kept.
        List<Integer> itemIds = Game.config.sumHoliCarnival.shop.getItemTid(base.groupId);
        for (Integer tid : itemIds) {
            CommodityPO item = getItem(tid);
            if (item == null) {
                item = new CommodityPO();
                item.tid = tid;
                items.add(item);
            }
        }

        items.removeIf(a -> !itemIds.contains(a.tid));
    }

    @JsonIgnore
    public CommodityPO getItem(int tid) {
        // Linear search; returns null when the tid is not in items.
        for (CommodityPO item : items) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }

    public void sendMail() {
        // Mail goes out only when all of these hold: the activity is enabled, the row's email time
        // has passed, no mail has been sent yet, and the player has the hang function unlocked. A
        // mailId of 0 or less sends nothing and leaves the flag unset, so later calls check again.
        if (isEnable().ok() && System.currentTimeMillis() > getRow().emailTime
                && !sendMail && master.system.func.enableCodes.contains(getFuncId())) {
            int mailId = getRow().mailId;
            if (mailId > 0) {
                MailPO mail = new MailBuilder().setContentId(mailId).build();
                master.mail.add(mail);
                sendMail = true;
            }
        }
    }

    @JsonIgnore
    public SumHoliCarnivalBaseRow getRow() {
        // Found from the current time, not from activityId; the result is null when no period
        // covers now.
        return Game.config.sumHoliCarnival.base.getRowByTime(System.currentTimeMillis());
    }

    @Override
    public int getFuncId() {
        return GDFunc.SUMMER_HOLIDAY_CARNIVAL_HANG;
    }

    @Override
    public long getStartTime() {
        SumHoliCarnivalBaseRow row = getRow();
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }

    public void noticeUpdate() {
        new SumHoliCarnivalHangDataResp(master).sendNow(master);
    }

    /**
     * 是否掉落
     */
    @JsonIgnore
    private boolean isDrop() {
        if (!isEnable().ok()) {
            return false;
        }
        // Drops stop once dropEndTime has passed, even while the activity is still enabled.
        if (System.currentTimeMillis() > getRow().dropEndTime) {
            return false;
        }
        return true;
    }

    public MixRes buildDropReward(int times) {
        MixRes reward = new MixRes();
        if (isDrop()) {
            SumHoliCarnivalBaseRow dropRow = getRow();
            int total = 0;
            // One roll of dropNum for each full dropInterval. For example, times 25 with an
            // interval of 10 gives 2 rolls, and the remaining 5 are ignored.
            for (int i = 0; i < times / dropRow.dropInterval; i++) {
                total += dropRow.dropNum.get().num;
            }
            // The prop item is added even when total is 0, for instance when times is below
            // dropInterval.
            reward.addItem(new MixResItem(GDObj.Type.PROP, dropRow.dropItem, total));
        }
        return reward;
    }

}
