/*
 * Holds one player's seven-day login shop state: the commodity list for the current activity's
 * mall group, with a purchase count per item. update and updateActivity take the activity id from
 * the manager and rebuild the list when it changes, while addItem keeps the list in line with the
 * configured item ids. buyItemCheck validates a purchase before payment, and afterPay, reached
 * from the payment callback, grants the reward, counts the purchase and pushes the data to the
 * client.
 */
package com.rennorex.tcg.game.activity.cycle.sevenday;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.sevenday.msg.CycleSvenDayLoginDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.sevenday.row.CycleSevenDayLoginMallRow;
import com.rennorex.tcg.game.config.activity.cycle.sevenday.row.CycleSevenDayloginBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note="我的循环七天乐数据")
public class CycleSevenDayLoginPO extends CycleActivityBase {

    @ApiField(note="商品列表", valueClass = CommodityPO.class)
    @MongoMark( elementClass = CommodityPO.class )
    public List< CommodityPO > items;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        // Creates the list when none was set, so later loops over items need no null check.
        if (items == null) items = new ArrayList<>();
    }
    @Override
    public void update() {
        // Passing false sends no message here; if the id is unchanged, addItem still reconciles
        // the list.
        updateActivity( Game.activity.sevenDayLogin.getActivityId(), false);
        addItem();
    }

    public void addItem() {
        //活动不可用，不添加商品
        if (!isEnable().ok()) return;
        // Existing entries are kept with their purchase counts, missing ids are added with only
        // tid set, and entries whose id is no longer configured are removed. Example: held tids
        // [1, 2, 5] with configured [1, 2, 3] adds 3, drops 5, and keeps the counts of 1 and 2.
        List< Integer > itemIds = Game.config.cycleSevenDayLogin.mall.getItemTid( gerRow().mallGroup );

        for (Integer itemId : itemIds) {
            CommodityPO item = getItem(itemId);
            if (item == null) {
                item = new CommodityPO();
                item.tid = itemId;
                items.add(item);
            }
        }
        items.removeIf( commodity -> !itemIds.contains( commodity.tid ) );

    }

    @JsonIgnore
    public CommodityPO getItem(int tid)
    {
        for( CommodityPO item : items )
        {
            if( item.tid ==  tid)
            return item;
        }
        return null;
    }

    public void updateActivity( int newActivityId,boolean send ) {
        // Returning on an unchanged id keeps purchase counts; a real change clears items so counts
        // from the previous activity don't carry over.
        if ( activityId == newActivityId ) return;
        activityId = newActivityId;
        items.clear();
        addItem();
        if( send )noticeUpdate();;
    }


    @Override
    public int getFuncId() {
        return 15100;
    }

    @Override
    public long getStartTime() {
        CycleSevenDayloginBaseRow row = gerRow();
        if (row == null) return 0;
        return row.startTime;
    }

    @JsonIgnore
    public CycleSevenDayloginBaseRow gerRow()
    {
        return (CycleSevenDayloginBaseRow) Game.config.cycleSevenDayLogin.base.get(this.activityId);
    }

    /**
     * Checks run in order: activity enabled, item configured, item held by the player, unlock day
     * reached, then purchase limit; the first failure is returned.
     */
    public EcResult buyItemCheck(int tid) {
        EcResult r = isEnable();
        if (!r.ok()) return r;

        CycleSevenDayLoginMallRow row = (CycleSevenDayLoginMallRow) Game.config.cycleSevenDayLogin.mall.get( tid );
        if (row == null) return r.fail(LangUtil.tts(80039, "商品不存在"));

        CommodityPO item = getItem(tid);
        if (item == null) return r.fail(LangUtil.tts(80039, "商品不存在"));

        // An item stays locked until the activity's current day reaches the day set on its row.
        if(getCurrentDay() < row.day)return r.fail(LangUtil.tts(80698, "无法提前购买"));

        if (item.purchaseNum >= row.limit) return r.fail(LangUtil.tts(80519, "已售罄"));

        return r.success();
    }

    /**
     * The reward is granted only when the config row exists, while the count and the client update
     * depend only on the player holding the item.
     */
    public void afterPay( int tid ) {
        CycleSevenDayLoginMallRow row = (CycleSevenDayLoginMallRow) Game.config.cycleSevenDayLogin.mall.get(tid);
        if (row != null) {
            row.reward.add(master,true,0);
            Game.common.notice.dialogReward(master, row.reward);
        }
        CommodityPO item = getItem(tid);
        if (item != null) {
            item.purchaseNum++;
            noticeUpdate();
        }
    }

    public void noticeUpdate() {
        new CycleSvenDayLoginDataResp(master).sendNow( master );
    }
}
