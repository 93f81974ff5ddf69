/*
 * Keeps a player's equipment week card activity, with one EquipCardPO per tier of the running
 * activity. Both update and the manager's tick call updateActivity. When the id changes, it mails
 * each old card's unclaimed rewards, clears the list and rebuilds it from the new activity's
 * group. Claims, checks before payment and payment completion look up the card by tid and forward
 * to it. Day spans reset the cards only while an activity is running.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.equip.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.weekcard.equip.msg.EquipCardDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.equipcard.row.EquipCardBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "我的装备周卡数据")
public class MyEquipCardPO extends CycleActivityBase {

    @ApiField(note = "当前激活的装备周卡", valueClass = EquipCardPO.class)
    @MongoMark(elementClass = EquipCardPO.class)
    public List<EquipCardPO> items;

    @JsonIgnore
    public EquipCardBaseRow getRow(){
        return Game.config.equipCard.base.get(activityId);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // A list missing from storage becomes an empty one before each stored card is initialized
        // with the master.
        if (items == null){
            items = new ArrayList<>();
        }
        items.forEach(item -> item.initialize(master));
    }

    @Override
    public void update() {
        // Syncs with the server-wide id without sending anything, then tops up the card list even
        // when the id has not changed.
        updateActivity(Game.activity.equipCard.getActivityId(), false);
        checkItem();
    }

    /**
     * The manager's tick passes send as true so online players receive the full state, while
     * update passes false.
     */
    public void updateActivity(int newActivityId, boolean send){
        if (activityId == newActivityId){
            return;
        }
        activityId = newActivityId;

        // Old cards are settled before the list is cleared. handleReward reads each card's detail
        // row by its own tid, so it does not depend on the new activityId set just above.
        items.forEach(EquipCardPO::handleReward);
        items.clear();
        checkItem();
        if (send){
            noticeUpdate();
        }
    }

    /**
     * Makes the list match the current group. For example, group tids [1, 2, 3] with stored items
     * [2, 5] become [2, 1, 3]: new cards are added for 1 and 3, and 5 is dropped. With no base row
     * the list is left unchanged.
     */
    private void checkItem(){
        EquipCardBaseRow row = getRow();
        if (row == null){
            return;
        }

        List<Integer> tids = Game.config.equipCard.detail.getItemIds(row.group);
        for (Integer tid : tids) {
            EquipCardPO item = getItem(tid);
            if (item == null){
                item = new EquipCardPO();
                item.initialize(master);
                item.tid = tid;
                items.add(item);
            }
        }

        items.removeIf(item -> !tids.contains(item.tid));
    }

    @JsonIgnore
    public EquipCardPO getItem(int tid){
        for (EquipCardPO item : items) {
            if (item.tid == tid){
                return item;
            }
        }
        return null;
    }

    // 领取今日奖励
    @JsonIgnore
    public EcResult getDailyReward(int tid){
        // The activity must be running and the tid must belong to it before the card's own checks
        // apply.
        EcResult r = isEnable();
        if (!r.ok()){
            return r;
        }

        EquipCardPO item = getItem(tid);
        if (item == null){
            return r.fail(LangUtil.tts(80706,"周卡不存在"));
        }

        return item.getDailyReward();
    }

    // 检查是否可充值
    public EcResult activeCheck(int tid){
        EcResult r = isEnable();
        if (!r.ok()){
            return r;
        }
        EquipCardPO item = getItem(tid);
        if (item == null){
            return r.fail(LangUtil.tts(80706,"周卡不存在"));
        }

        return item.checkActive();
    }

    // 充值后执行
    public void afterPay(int tid){
        // Receives the order's shopItemId from the payment callback, and an unknown tid is ignored
        // without error.
        EquipCardPO item = getItem(tid);
        if (item == null){
            return;
        }
        item.afterPay();
    }

    public void onDaySpan(){
        if (!isEnable().ok()){
            return;
        }

        items.forEach(EquipCardPO::onDaySpan);
    }

    @Override
    public int getFuncId() {
        return 17100;
    }

    @Override
    public EcResult isEnable() {
        EcResult r = new EcResult();
        // An activityId of 0 is what EquipCardManager.getActivityId produces when no row covers
        // the current time.
        if (activityId <= 0){
            return r.fail(LangUtil.tts(80705,"活动未开始或者已经结束"));
        }
        return r.success();
    }

    @Override
    public long getStartTime() {
        return 0;
    }

    public void noticeUpdate(){
        new EquipCardDataResp(master).sendNow(master);
    }
}
