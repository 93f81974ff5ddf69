/*
 * Keeps a player's limited shop state, which is tied to the limited hero summoning activity. The
 * state is the linked summon activity id plus a purchase count per commodity. update() follows the
 * summon activity id and then sets the shop's own activityId from getMallId, which selects the
 * mall items that checkItem keeps. A change of linked id clears every purchase count. buyItemCheck
 * and afterPay surround a purchase, and onDaySpan resets the counts each day.
 */
package com.rennorex.tcg.game.activity.cycle.limitcall.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.limitcall.msg.LimitHeroCallMallDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallMallItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 限定商店，属于英雄召唤分支的
 */
@ApiClass(note = "限定英雄召唤商店数据")
public class LimitHeroCallMallPO extends CycleActivityBase {
    /** 关联的限定英雄召唤活动id */
    @ApiField(note = "关联的限定英雄召唤活动id")
    @MongoMark
    public int eliteCallTid;

    /** 商品列表 */
    @ApiField(note = "商品列表",valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    @Override
    public void initialize(MasterPO master)
    {
        super.initialize(master);
        if (items == null)
        {
            items = new ArrayList<>();
        }
    }

    @Override
    public void update()
    {
        updateActivity(Game.activity.limitHeroCall.getActivityId(),false);
        // activityId is set again after updateActivity, so the mall id is refreshed even when the
        // linked id is unchanged.
        this.activityId = Game.activity.limitHeroCall.getMallId();
        checkItem();
    }

    @Override
    public int getFuncId()
    {
        return 14701;
    }

    @JsonIgnore
    public LimitHeroCallBaseRow getRow()
    {
        // The row is looked up by the linked summon id, not by activityId, so the shop starts when
        // the summon activity starts.
        return Game.config.limitHeroCall.base.get(eliteCallTid);
    }

    @JsonIgnore
    @Override
    public long getStartTime()
    {
        LimitHeroCallBaseRow row = getRow();
        if (row == null)
        {
            return 0;
        }
        return row.startTime;
    }

    /**
     * 更新对应的限定英雄召唤
     * @param newActivityId 最新活动ID
     * @param send 是否通知客户端
     */
    public void updateActivity(int newActivityId,boolean send)
    {
        // If the linked id is the same, purchase counts are kept.
        if (this.eliteCallTid == newActivityId)
        {
            return;
        }
        this.eliteCallTid = newActivityId;
        // Clearing the list resets every purchase count for the new linked activity.
        items.clear();
        // The mall id must be set before checkItem, which reads activityId to pick the items.
        this.activityId = Game.activity.limitHeroCall.getMallId();
        checkItem();
        if (send)
        {
            noticeUpdate();
        }
    }

    /**
     * 刷新物品
     */
    public void checkItem()
    {
        // 配置了该活动id下的所有商品
        List<Integer> itemIds = Game.config.limitHeroCall.mallItem.getItemTid(this.activityId);
        for (Integer tid : itemIds)
        {
            // An existing commodity keeps its purchase count, and a newly configured tid starts
            // fresh. Ids that are no longer configured are removed just after.
            CommodityPO item = getItem(tid);
            if (item == null)
            {
                item = new CommodityPO();
                item.tid = tid;
                items.add(item);
            }
        }

        // 删除掉本次没配置进这次的Id的商品
        items.removeIf(item -> !itemIds.contains(item.tid));
    }

    @JsonIgnore
    public CommodityPO getItem(int tid)
    {
        for (CommodityPO item : items)
        {
            if (item.tid == tid)
            {
                return item;
            }
        }
        return null;
    }

    /**
     * 购买条件判断
     * @param tid 商品id
     * @return 购买结果
     */
    public EcResult buyItemCheck(int tid)
    {
        // Only the config row and the purchase count are checked here, not whether the activity is
        // enabled.
        EcResult r = new EcResult();
        LimitHeroCallMallItemRow row = Game.config.limitHeroCall.mallItem.get(tid);
        if (row == null)
        {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        CommodityPO item = getItem(tid);
        if (item == null)
        {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // One more purchase must stay within the limit. For example, with a limit of 3 and 3
        // bought, the purchase fails.
        if (item.purchaseNum + 1 > row.limit)
        {
            return r.fail(LangUtil.tts(80047, "商品已售罄"));
        }
        return r.success();
    }

    /**
     * 购买物品后，扣除了货币才调用的函数，不需要对货币的扣除进行处理
     * @param tid 商品id
     */
    public void afterPay(int tid)
    {
        LimitHeroCallMallItemRow row = Game.config.limitHeroCall.mallItem.get(tid);
        if (row != null)
        {
            row.reward.add(this.master,true,0);
            Game.common.notice.dialogReward(this.master,row.reward); // 飘奖励
        }

        CommodityPO item = getItem(tid);
        if (item != null)
        {
            // The count is raised only for a tracked commodity, and the client is told only then.
            item.purchaseNum++;
            noticeUpdate();
        }

    }

    public void onDaySpan()
    {
        // Purchase counts reset daily, but only while the shop is enabled.
        if (isEnable().ok())
        {
            // 出售数量清零
            this.items.forEach(item -> {
                item.purchaseNum = 0;
            });
            noticeUpdate();
        }
    }

    public void noticeUpdate()
    {
        new LimitHeroCallMallDataResp(this.master).sendNow(this.master);
    }
}
