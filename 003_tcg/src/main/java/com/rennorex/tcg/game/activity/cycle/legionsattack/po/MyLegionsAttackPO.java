/*
 * Gathers one player's legions-attack data (donations, exchanges and instance progress) and keeps
 * the three parts on the same activity id. initialize must run before update or updateActivity,
 * because it creates any missing part and then initializes each one with the master. update
 * refreshes the instance data first, then syncs to the id from Game.activity.legionsAttack without
 * sending messages.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackDataResp;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackBaseRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "军团入侵所有数据")
public class MyLegionsAttackPO extends CycleActivityBase {

    @ApiField(note = "军团入侵贡献数据")
    @MongoMark
    public LegionsAttackDonatePO donateData;

    @ApiField(note = "军团入侵兑换数据")
    @MongoMark
    public LegionsAttackExchangePO exchangeData;

    @ApiField(note = "军团入侵副本数据")
    @MongoMark
    public LegionsAttackFbPO fbData;


    @Override
    public void update() {
        super.update();
        fbData.update();
        updateActivity(Game.activity.legionsAttack.getActivityId(), false);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (donateData == null) donateData = new LegionsAttackDonatePO();
        donateData.initialize(master);

        if (exchangeData == null) exchangeData = new LegionsAttackExchangePO();
        exchangeData.initialize(master);

        if (fbData == null) fbData = new LegionsAttackFbPO();
        fbData.initialize(master);
    }

    @Override
    public int getFuncId() {
        return GDFunc.LEGIONS_ATTACK;
    }

    public void updateActivity(int newActivityId, boolean send) {
        // An unchanged id returns early, so the parts are reset only when the activity switches;
        // send is passed unchanged to each part.
        if (activityId == newActivityId) {
            return;
        }
        activityId = newActivityId;
        donateData.updateActivity(newActivityId, send);
        exchangeData.updateActivity(newActivityId, send);
        fbData.updateActivity(newActivityId, send);

    }

    @Override
    public long getStartTime() {
        // Uses the config row covering the current time, so the start time is 0 whenever no
        // legions-attack period is running.
        LegionsAttackBaseRow row = Game.config.legionsAttack.base.getRowByTime(System.currentTimeMillis());
        if (row == null) return 0;
        return row.startTime;
    }

    public void onDaySpan() {
        // Day rollover reaches the instance data only while the function is enabled for this
        // player.
        if (!isEnable().ok()) return;
        fbData.onDaySpan();
    }

    public void noticeUpdate() {
        new LegionsAttackDataResp(master).sendNow(master);
    }
}
