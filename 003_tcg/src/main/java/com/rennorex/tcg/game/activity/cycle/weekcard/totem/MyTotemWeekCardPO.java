/*
 * Holds one player's totem week card state for the running activity: a list of tiers, each
 * matching a tier id in the configured group of the activity row. update and updateActivity bring
 * the state in line with the current activity id. When the id changes, each old tier mails its
 * unclaimed rewards before the list is rebuilt. Daily claims, purchase activation and the day
 * rollover are passed by tier id to the matching TotemWeekCardPO. isEnable allows claims and the
 * rollover only while activityId is positive.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.totem;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.weekcard.totem.msg.TotemWeekCardDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.two.row.TotemWeekCardBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(
        note = "我的图腾周卡数据"
)
public class MyTotemWeekCardPO extends CycleActivityBase {

    /**
     * checkItem adds a tier for each configured id that has no entry and removes entries whose id
     * is no longer configured.
     */
    @ApiField(
            note = "当前激活的图腾周卡",
            valueClass = TotemWeekCardPO.class
    )
    @MongoMark(elementClass = TotemWeekCardPO.class)
    public List<TotemWeekCardPO> items;





    /**
     * Returns the config row for the current activityId. It is null when activityId is 0 or has no
     * row, and then checkItem does nothing.
     */
    @JsonIgnore
    public TotemWeekCardBaseRow getRow() {
        return Game.config.cycleActivityTwo.totem.get(activityId);
    }


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Covers data loaded without this field, so the forEach below and checkItem never see
        // null.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.forEach(a -> a.initialize(master));
    }

    @Override
    public void update() {
        // Passes false, so this call sends no push. checkItem runs again afterwards, so tiers
        // added to or removed from config are handled even when the id did not change.
        updateActivity(Game.activity.totemWeekCard.getActivityId(), false);
        checkItem();
    }

    /**
     * 切换活动ID,结算旧周卡的剩余奖励并重建档位
     */
    public void updateActivity(int newActivityId, boolean send) {
        // An unchanged id leaves nothing to settle, and returning here keeps the existing claim
        // progress.
        if (activityId == newActivityId) {
            return;
        }
        activityId = newActivityId;
        // This must run before clear. For example, an active 7-day tier that was claimed 3 times
        // mails 4 days of rewards.
        items.forEach(TotemWeekCardPO::handleReward);
        items.clear();
        // Builds fresh tiers from the new activity's group. If the new id is 0, getRow is null and
        // the list stays empty.
        checkItem();
        if (send) {
            noticeUpdate();
        }
    }


    /**
     * 检查活动id,将新加入的档位ID加进去,去除掉不在活动ID里的item
     */
    private void checkItem() {
        TotemWeekCardBaseRow row = getRow();
        if (row == null) {
            return;
        }
        // New items take their tid from this list and start inactive, with no claims.
        List<Integer> tids = Game.config.cycleActivityTwo.totemItem.getItemId(row.group);
        for (Integer tid : tids) {
            TotemWeekCardPO item = getItem(tid);
            if (item == null) {
                item = new TotemWeekCardPO();
                item.initialize(master);
                item.tid = tid;
                items.add(item);
            }
        }
        items.removeIf(a -> !tids.contains(a.tid));
    }

    /**
     * Searches the list by tier id and returns the first match, or null.
     */
    @JsonIgnore
    public TotemWeekCardPO getItem(int tid) {
        for (TotemWeekCardPO item : items) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }


    /**
     * 领取每日奖励
     */
    @JsonIgnore
    public EcResult getDailyReward(int tid) {
        // The activity check comes first, so with activityId 0 the 80705 message is returned even
        // for a valid tid.
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }
        TotemWeekCardPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80706, "周卡不存在"));
        }
        return item.getDailyReward();
    }

    /**
     * Succeeds only when the activity is on and the tier exists and is not yet active.
     */
    public EcResult activeCheck(int tid) {
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }
        TotemWeekCardPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80706, "周卡不存在"));
        }
        return item.checkActive();
    }

    /**
     * An unknown tid is ignored. This path does not consult isEnable.
     */
    public void afterPay(int tid) {
        TotemWeekCardPO item = getItem(tid);
        if (item == null) {
            return;
        }
        item.afterPay();
    }

    /**
     * Clears each tier's daily claim flag, but only while activityId is positive.
     */
    public void onDaySpan() {
        if (!isEnable().ok()) {
            return;
        }
        items.forEach(TotemWeekCardPO::onDaySpan);
    }

    @Override
    public int getFuncId() {
        return 14000;
    }

    @Override
    public EcResult isEnable() {
        // The check activityId <= 0 covers both "no running activity" (0) and unset data.
        EcResult r = new EcResult();
        if (activityId <= 0) {
            return r.fail(LangUtil.tts(80705, "活动未开始或者已经结束"));
        }
        return r.success();
    }

    @Override
    public long getStartTime() {
        return 0;
    }

    /**
     * Pushes the whole state, with all tiers, to the player at once. updateActivity uses it after
     * an activity switch.
     */
    public void noticeUpdate() {
        new TotemWeekCardDataResp(master).sendNow(master);
    }


}
