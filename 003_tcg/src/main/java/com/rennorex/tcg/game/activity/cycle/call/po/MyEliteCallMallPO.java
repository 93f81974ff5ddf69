/*
 * Tracks per-item purchase counts in the shop that belongs to the elite summon activity.
 * eliteCallTid points at the summon activity and supplies the start time, while activityId holds
 * the mall id used to look up shop config. update and updateActivity re-link both ids, and
 * checkItem keeps the item list in line with config. buyItemCheck enforces each item's limit,
 * afterPay grants the reward and counts the purchase, and onDaySpan zeroes every count.
 */
package com.rennorex.tcg.game.activity.cycle.call.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.call.msg.EliteCallMallDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.one.row.EliteCallMallRow;
import com.rennorex.tcg.game.config.activity.cycle.one.row.EliteCallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "精英召唤商店数据")
public class MyEliteCallMallPO extends CycleActivityBase {
    /**
     * Config row lookups and the start time go through this id, not activityId.
     */
    @ApiField(note = "关联的精英召唤活动id")
    @MongoMark
    public int eliteCallTid;

    @ApiField(note = "商品列表",valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO>items;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        if(items==null)
            items=new ArrayList<>();
    }

    @Override
    public void update() {
        // updateActivity returns early when the id is unchanged, so the mall id and item sync are
        // repeated here on every update.
        updateActivity(Game.activity.eliteCall.getActivityId(),false);
        activityId=Game.activity.eliteCall.getMallId();
        checkItem();
    }

    @Override
    public int getFuncId() {
        return 13310;
    }

    @Override
    @JsonIgnore
    public long getStartTime() {
        EliteCallRow row=getRow();
        if(row==null)
            return 0;
        return row.startTime;
    }

    @JsonIgnore
    public EliteCallRow getRow(){
        return (EliteCallRow)Game.config.cycleActivity.callBase.get(eliteCallTid);
    }

    /**
     * 更新活动ID
     * @param newActivityId
     * @param send
     */
    public void updateActivity(int newActivityId,boolean send){
        if(eliteCallTid==newActivityId)
            return;

        eliteCallTid=newActivityId;
        // Switching activities drops every stored purchase count.
        items.clear();

        activityId=Game.activity.eliteCall.getMallId();
        checkItem();

        if(send)
            noticeUpdate();
    }


    /**
     * 检查商品是否存在
     */
    public void checkItem(){
        // Items missing from the list are added with fresh counts, and existing entries keep their
        // purchaseNum.
        List<Integer> itemIds=Game.config.cycleActivity.callShop.getItemTid(activityId);

        for(int tid:itemIds){
            CommodityPO item=getItem(tid);
            if(item==null){
                item=new CommodityPO();
                item.tid=tid;

                items.add(item);
            }
        }

        // 删除配置中已不存在的商品数据
        items.removeIf(a->(!itemIds.contains(a.tid)));
    }

    @JsonIgnore
    public CommodityPO getItem(int tid){
        for (CommodityPO item:items){
            if(item.tid==tid)
                return item;
        }
        return null;
    }


    /**
     * 购买校验，通过返回success,不通过返回fail
     * @param tid
     * @return
     */
    public EcResult buyItemCheck(int tid){
        EcResult r=new EcResult();

        EliteCallMallRow row=(EliteCallMallRow)Game.config.cycleActivity.callShop.get(tid);
        if(row==null)
            return r.fail(LangUtil.tts(80039,"商品不存在"));

        CommodityPO item=getItem(tid);
        if(item==null)
            return r.fail(LangUtil.tts(80039,"商品不存在"));

        // Example: limit 3; purchaseNum 2 passes because 3 is not above 3, while purchaseNum 3
        // gives 4 > 3 and the item is sold out.
        if(item.purchaseNum+1>row.limit){
            return r.fail(LangUtil.tts(80519,"已售罄"));
        }

        return r.success();
    }

    /**
     * 支付成功回调
     * @param tid
     */
    public void afterPay(int tid){
        EliteCallMallRow row=(EliteCallMallRow)Game.config.cycleActivity.callShop.get(tid);
        if(row!=null){
            // The reward is granted whenever the config row exists; the purchase is counted and
            // the client updated only when the item entry exists.
            row.reward.add(master,true,0);

            Game.common.notice.dialogReward(master,row.reward);
        }

        CommodityPO item=getItem(tid);
        if(item!=null){
            item.purchaseNum++;

            this.noticeUpdate();
        }
    }

    public void onDaySpan(){
        if(isEnable().ok()){
            // Purchase limits are daily; counts reset only while the activity is enabled.
            items.forEach(a->{
                a.purchaseNum=0;
            });

            this.noticeUpdate();
        }
    }

    /**
     * 刷新界面，直接发
     */
    public void noticeUpdate(){
        new EliteCallMallDataResp(master).sendNow(master);
    }

}
