/*
 * Per-player shop state of the national-day activity: one CommodityPO per item of the current
 * config group, counting purchases against each row's limit. checkItem syncs the list with the
 * group's item ids, and updateActivity rebuilds the list when the activity id changes.
 * buyItemCheck gates payment, afterPay grants the reward and counts the purchase, and onDaySpan
 * zeroes every count while the activity is enabled.
 */
package com.rennorex.tcg.game.activity.cycle.nationalday.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.nationalday.msg.NationalDayMallDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.row.NationalDayBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.row.NationalDayShopRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "暑期狂欢商店数据")
public class NationalDayMallPO extends CycleActivityBase {

    @ApiField(note = "商品列表",valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if(items==null) items = new ArrayList<>();
        // Syncs a loaded list with the group of the row current at load time.
        checkItem();
    }

    @Override
    public int getFuncId() {
        return 18201;
    }

    @Override
    public long getStartTime() {
        NationalDayBaseRow row = getRow();
        if(row==null) return 0;
        return row.startTime;
    }

    @JsonIgnore
    public NationalDayBaseRow getRow(){
        return Game.config.nationalDay.base.getRowByTime(System.currentTimeMillis());
    }


    public void afterPay(int tid) {
        NationalDayShopRow row = Game.config.nationalDay.shop.get(tid);
        if(row!=null) {
            // The reward depends only on the config row; purchaseNum rises only when a tracked
            // item has that tid.
            row.reward.add(master,true,0);
            Game.common.notice.dialogReward(master,row.reward);
        }
        CommodityPO item = getItem(tid);
        if(item!=null)
        {
            item.purchaseNum++;
            noticeUpdate();
        }
    }

    @JsonIgnore
    public CommodityPO getItem(int tid){
        for(CommodityPO item:items){
            // Linear scan that returns the first entry with a matching tid, or null.
            if(item.tid==tid) return item;
        }
        return null;
    }

    public void noticeUpdate(){
        new NationalDayMallDataResp(master).sendNow(master);
    }

    public void updateActivity(int newActivityId,boolean send){
        if(activityId == newActivityId) return;
        activityId=newActivityId;
        // Clearing first drops old purchase counts, so an item whose tid is reused by the new
        // activity starts again from 0.
        items.clear();
        checkItem();
        if(send) noticeUpdate();
    }

    public void checkItem(){
        NationalDayBaseRow base = getRow();
        // With no row covering now, the list is left as it is.
        if(base==null) return;

        List<Integer> itemIds = Game.config.nationalDay.shop.getItemTid(base.groupId);
        for(Integer tid:itemIds){
            CommodityPO item = getItem(tid);
            if(item==null){
                item = new CommodityPO();
                item.tid=tid;
                items.add(item);
            }
        }
        // After the missing ids are added, entries outside the group are removed. Example: stored
        // [1,2] with group [2,3] gives [2,3], and item 2 keeps its count.
        items.removeIf(item -> !itemIds.contains(item.tid));
    }

    public EcResult buyItemCheck(int tid) {
        EcResult r = isEnable();
        if(!r.ok()) return r;

        NationalDayShopRow row = Game.config.nationalDay.shop.get(tid);
        if(row==null) return r.fail(LangUtil.tts(80039,"商品不存在"));
        CommodityPO item = getItem(tid);
        if(item==null) return r.fail(LangUtil.tts(80039,"商品不存在"));
        // With limitNum 1, a single purchase sells the item out until onDaySpan or a new activity
        // resets the count.
        if(item.purchaseNum>=row.limitNum) return r.fail(LangUtil.tts(80047,"商品已售罄"));
        return r.success();
    }

    @Override
    public void update() {
        updateActivity(Game.activity.nationalDay.getActivityId(),false);
        // When the id changed, updateActivity has already run checkItem; this call also covers an
        // unchanged id whose group items differ in config.
        checkItem();
    }

    public void onDaySpan(){
        if(isEnable().ok()){
            items.forEach(item -> {
                // Counts are zeroed and pushed only while the activity is enabled; otherwise they
                // stay as they are.
                item.purchaseNum = 0;
            });
            noticeUpdate();
        }
    }
}
