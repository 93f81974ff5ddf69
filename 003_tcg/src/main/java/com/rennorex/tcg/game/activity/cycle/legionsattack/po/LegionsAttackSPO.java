/*
 * Keeps the server-wide donation total for the current legions-attack activity and pushes a status
 * message when a donation crosses a configured threshold. addPoint changes the total under the
 * object's lock, then asks meetCondition whether any type-2 row in the activity's donate group
 * lies between the old and new totals. If one does, a new thread runs noticeUpdate through
 * Game.master.holder.activeForOnline. updateActivity clears the total only when the activity id
 * actually changes.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackStatusResp;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackDonateRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;

@ApiClass(note = "军团入侵全服数据")
public class LegionsAttackSPO extends KvMongo {
    @ApiField(note = "活动ID")
    @MongoMark
    public int activityId;

    @ApiField(note = "全服捐献值")
    @MongoMark
    public volatile int donatePoint;

    public LegionsAttackSPO() {
        key = "activity.cycle.legions.attack";
    }

    public void updateActivity(int newActivityId) {
        if (activityId == newActivityId) return;
        activityId = newActivityId;
        donatePoint = 0;
    }

    public void addPoint(int addPoint) {
        int pre;
        int after;
        // Reading pre and after inside the same lock ties both values to this one addition, so
        // concurrent donors each test their own range.
        synchronized (this) {
            pre = donatePoint;
            donatePoint += addPoint;
            after = donatePoint;
        }
        if (meetCondition(pre, after)) {
            // The broadcast runs on its own thread, so addPoint returns without waiting for the
            // messages.
            new Thread(() -> {
                Game.master.holder.activeForOnline((master) -> {
                    noticeUpdate(master);
                });
            }).start();
        }
    }

    //判断是否达到刷新的条件
    public boolean meetCondition(int prePoint, int afterPoint) {
        // With no activity id, or no base row for it, no donation can trigger a refresh.
        if (activityId <= 0) return false;
        LegionsAttackBaseRow base = Game.config.legionsAttack.base.get(activityId);
        if (base == null) return false;
        List<LegionsAttackDonateRow> donates = Game.config.legionsAttack.donate.getRowsByGroupAndType(base.donateGroup, 2);
        for (int i = 0; i < donates.size(); i++) {
            // Reaching or passing a threshold counts: with a threshold of 100, going from 90 to 100
            // or from 90 to 110 triggers.
            if (prePoint < donates.get(i).point && afterPoint >= donates.get(i).point) return true;
        }
        return false;
    }

    public void noticeUpdate(MasterPO master) {
        new LegionsAttackStatusResp().sendNow(master);
    }
}
