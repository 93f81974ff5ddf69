/*
 * Holds one player's limited-time skin shop state: the commodity list for the current activity's
 * mall, with a purchase count per item. It syncs and rebuilds the list like the other cycle
 * activity data, but rows marked batch buy a whole mallType group at once, so both the purchase
 * check and afterPay act on every held item of that type. onDaySpan clears counts for rows flagged
 * dailyRefresh.
 */
package com.rennorex.tcg.game.activity.cycle.skinmall;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.skinmall.msg.SkinMallActivityResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.limitskin.row.LimitSkinBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.limitskin.row.LimitSkinMallItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note="我的限时皮肤商店数据")
public class SkinMallActivityPO extends CycleActivityBase {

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
        updateActivity( Game.activity.skinMall.getActivityId(), false);
        addItem();
    }

    public void addItem() {
        //活动不可用，不添加商品
        if (!isEnable().ok()) return;
        // Keeps existing entries with their counts, adds missing configured ids and removes ids
        // the current mall no longer lists.
        List< Integer > itemIds = Game.config.skinMall.mallItem.getItemTid( gerRow().mallId );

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
        return 14800;
    }

    @Override
    public long getStartTime() {
        LimitSkinBaseRow row = gerRow();
        if (row == null) return 0;
        return row.startTime;
    }

    @JsonIgnore
    public LimitSkinBaseRow gerRow()
    {
        return (LimitSkinBaseRow) Game.config.skinMall.base.get(this.activityId);
    }

    /**
     * The single-item limit is checked first, then for batch rows every held item of the same
     * mallType.
     */
    public EcResult buyItemCheck(int tid) {
        EcResult r = isEnable();
        if (!r.ok()) return r;

        LimitSkinMallItemRow row = (LimitSkinMallItemRow) Game.config.skinMall.mallItem.get( tid );
        if (row == null) return r.fail(LangUtil.tts(80039, "商品不存在"));

        CommodityPO item = getItem(tid);
        if (item == null) return r.fail(LangUtil.tts(80039, "商品不存在"));

        if (item.purchaseNum >= row.limit) return r.fail(LangUtil.tts(80519, "已售罄"));

        //一键全购买检查所有下线
        if( row.batch )
        {
            for(CommodityPO commodity : items)
            {
                LimitSkinMallItemRow commodityRow = (LimitSkinMallItemRow) Game.config.skinMall.mallItem.get( commodity.tid );

                //只检测相同类型
                if( commodityRow.mallType != row.mallType ) continue;

                //有已经达到上限的玩意无法一键购买
                if( commodity.purchaseNum >= commodityRow.limit )
                return r.fail(LangUtil.tts(80519, "已售罄"));

            }
        }


        return r.success();
    }

    public void afterPay( int tid ) {
        LimitSkinMallItemRow row = (LimitSkinMallItemRow) Game.config.skinMall.mallItem.get(tid);
        if (row != null) {
            row.reward.add(master,true,0);
            Game.common.notice.dialogReward(master, row.reward);
            //一键全购买检查所有下线
            if( row.batch )
            {
                // A batch purchase increments every held item of the row's mallType, including the
                // bought one. Example: A and B of type 1 and C of type 2; a batch buy of A raises
                // A and B by one and leaves C unchanged.
                for(CommodityPO commodity : items)
                {
                    LimitSkinMallItemRow commodityRow = (LimitSkinMallItemRow) Game.config.skinMall.mallItem.get( commodity.tid );
                    //只检测相同类型
                    if( commodityRow.mallType != row.mallType ) continue;
                    commodity.purchaseNum++;
                }
            }
            else
            {
                CommodityPO item = getItem(tid);
                if (item != null) {
                    item.purchaseNum++;
                }
            }
            // The client update is sent only when the config row exists, since all counting
            // happens inside that branch.
            noticeUpdate();
        }

    }

    /**
     * Runs only while the activity is enabled; counts are zeroed just for rows flagged
     * dailyRefresh, and an update is sent even when none were reset.
     */
    public void onDaySpan()
    {
        if ( !isEnable().ok() ) return;

        for (CommodityPO item : items)
        {
            LimitSkinMallItemRow itemRow = (LimitSkinMallItemRow) Game.config.skinMall.mallItem.get( item.tid );
            if(itemRow.dailyRefresh) item.purchaseNum = 0;

        }

        noticeUpdate();
    }

    public void noticeUpdate() {
        new SkinMallActivityResp(master).sendNow( master );
    }
}
