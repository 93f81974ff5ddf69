/*
 * Holds a master's birth chart week cards for the current activity. update syncs activityId with
 * the server-wide manager and makes items match the tiers of the activity's group. When the id
 * changes, each existing card first mails its unclaimed daily rewards, then the list is cleared
 * and rebuilt. Claims, activation checks and day rollovers are routed by tid and gated by
 * isEnable, which needs a positive activityId; payment results are routed without that check.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.birthchart;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.msg.BirthChartWeekCardDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.two.row.BirthChartWeekCardBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "我的兽魂周卡数据")
public class MyBirthchartWeekCardPO extends CycleActivityBase {
    @ApiField(note = "当前激活的兽魂周卡", valueClass = BirthChartWeekCardPO.class)
    @MongoMark(elementClass = BirthChartWeekCardPO.class)
    public List<BirthChartWeekCardPO> items;

    @JsonIgnore
    public BirthChartWeekCardBaseRow getRow() {
        return (BirthChartWeekCardBaseRow)Game.config.cycleActivityTwo.birthChart.get(this.activityId);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        // A loaded document may lack the list, so the list is created before items are bound to
        // this master.
        if (this.items == null)
            this.items = new ArrayList<>();

        this.items.forEach((item) -> item.initialize(master));
    }

    @Override
    public void update() {
        this.updateActivity(Game.activity.birthChartWeekCard.getActivityId(), false);
        // checkItem runs even when the id is unchanged, so cards are added or removed to follow
        // the group's current tier config.
        this.checkItem();
    }

    public void updateActivity(int newActivityId, boolean send) {
        // An unchanged id means nothing to settle, so cards keep their progress.
        if (this.activityId == newActivityId) {
            return;
        }

        this.activityId = newActivityId;

        // Unclaimed rewards are mailed before clear; otherwise those days would be lost with the
        // old cards.
        this.items.forEach(BirthChartWeekCardPO::handleReward);

        this.items.clear();
        this.checkItem();

        if (send)
            this.noticeUpdate();
    }

    private void checkItem() {
        // With no config row for activityId, for example 0 after the activity ends, items is left
        // as it is.
        BirthChartWeekCardBaseRow row = this.getRow();
        if (row == null)
            return;

        List<Integer> tids = Game.config.cycleActivityTwo.birthChartItem.getItemId(row.group);

        // Adds a fresh card for each tid in the group that is missing. Existing cards keep their
        // state, and cards whose tid left the group are then removed.
        for (Integer tid : tids) {
            BirthChartWeekCardPO item = this.getItem(tid);
            if (item == null) {
                item = new BirthChartWeekCardPO();
                item.initialize(master);
                item.tid = tid;
                this.items.add(item);
            }
        }

        items.removeIf((item) -> !tids.contains(item.tid));
    }

    @JsonIgnore
    public BirthChartWeekCardPO getItem(int tid) {
        for (BirthChartWeekCardPO item : this.items) {
            if (item.tid == tid)
                return item;
        }

        return null;
    }

    @JsonIgnore
    public EcResult getDailyReward(int tid) {
    	EcResult r = this.isEnable();
        if (!r.ok()) {
            return r;
        }

        // An unknown tid fails with a message instead of creating a card.
        BirthChartWeekCardPO item = this.getItem(tid);
        if (item == null)
            return r.fail(LangUtil.tts(80706, "周卡不存在"));

        return item.getDailyReward();
    }
    
    public EcResult activeCheck(int tid) {
    	EcResult r = this.isEnable();
    	if (!r.ok()) {
            return r;
        }
    	
    	BirthChartWeekCardPO  item = this.getItem(tid);
        if (item == null)
            return r.fail(LangUtil.tts(80706, "周卡不存在"));
        
        return item.checkActive();
    }
    
    public void afterPay(int tid) {
    	// An unknown tid is ignored. After the activity ends, items is already empty, so a late
    	// payment activates nothing.
    	BirthChartWeekCardPO item = this.getItem(tid);
        if (item == null)
            return;
        
        item.afterPay();
    }

    public void onDaySpan() {
    	// When no activity is running, day rollovers leave every card untouched.
    	EcResult r = this.isEnable();
        if (!r.ok())
            return;

        this.items.forEach(BirthChartWeekCardPO::onDaySpan);
    }

    @Override
    public int getFuncId() {
        return 13800;
    }

    @Override
    public EcResult isEnable() {
        // activityId is 0 when no config row covers the current time, so that case fails here.
        EcResult r = new EcResult();
        if (activityId <= 0)
            return r.fail(LangUtil.tts(80705, "活动未开始或者已经结束"));

        return r.success();
    }

    @Override
    public long getStartTime() {
        return 0L;
    }

    public void noticeUpdate() {
        new BirthChartWeekCardDataResp(this.master).sendNow(this.master);
    }
}
