/*
 * Holds one player's progress in a cycling login-reward activity: which days' free login reward
 * was claimed and which days' paid extra reward was bought, both keyed by day. update keeps the
 * record tied to the currently configured activity id and wipes both maps when that id changes.
 * getLoginReward checks and grants the free reward. For purchases, buyExtraRewardCheck validates
 * before payment and afterPay grants afterward. Each successful grant pushes a fresh data response
 * to the client and records participation.
 */
package com.rennorex.tcg.game.activity.cycle.sumholicarnival.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg.SumHoliCarnivalDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row.SumHoliCarnivalBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row.SumHoliCarnivalLoginRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "暑期狂欢登录好礼")
public class SumHoliCarnivalPO extends CycleActivityBase {

    /**
     * Presence of a key marks the day as claimed, since checks test get(day) != null and ignore
     * the stored value.
     */
    @ApiField(note = "领过的登录奖励", description = "Map<天数，是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> gotMap;

    @ApiField(note = "购买过的追加奖励", description = "Map<天数，是否购买>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> buyMap;


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Missing maps are created so that later get, put and clear calls never see null; existing
        // contents are kept.
        if (this.gotMap == null) {
            this.gotMap = new HashMap<>();
        }
        if (this.buyMap == null) {
            this.buyMap = new HashMap<>();
        }
    }

    @Override
    public void update() {
        this.updateActivity(Game.activity.sumHoliCarnival.getActivityId(), false);
    }

    /**
     * Nothing happens when the id is unchanged. A new id clears both claims and purchases so the
     * new run starts empty. update passes send=false, so only explicit callers push the change to
     * the client.
     */
    public void updateActivity(int newActivityId, boolean send) {
        if (this.activityId == newActivityId) {
            return;
        }
        this.activityId = newActivityId;
        this.gotMap.clear();
        this.buyMap.clear();
        if (send) {
            this.noticeUpdate();
        }
    }

    /**
     * Checks run in this order: activity enabled, a base row covering now, a login row for that
     * group and day, not yet claimed, and day reached. Each failure only sends a notice, leaving
     * state untouched.
     */
    public void getLoginReward(int day) {
        EcResult r = this.isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, LangUtil.tts(80048, "活动已结束！"));
            return;
        }
        SumHoliCarnivalBaseRow base = this.getRow();
        if (base == null) {
            Game.common.notice.message(master, LangUtil.tts(80048, "活动已结束！"));
            return;
        }
        SumHoliCarnivalLoginRow row = Game.config.sumHoliCarnival.login.getLoginRowByDay(base.groupId, day);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在！"));
            return;
        }
        // For example, after day 3 is claimed gotMap holds {3:true}, so a second request for day 3
        // stops here.
        if (this.gotMap.get(day) != null) {
            Game.common.notice.message(master, LangUtil.tts(80076, "已经领取过奖励"));
            return;
        }

        // Compares against the config row's day: with getCurrentDay() = 2 and row.day = 3 the
        // claim is refused as early.
        if (this.getCurrentDay() < row.day) {
            Game.common.notice.message(master, LangUtil.tts(80077, "无法提前领取奖励"));
            return;
        }
        // The reward is granted before the day is marked, then the client gets the reward dialog
        // and refreshed data.
        row.reward.add(master);
        this.gotMap.put(day, true);
        Game.common.notice.dialogReward(master, row.reward);
        this.noticeUpdate();

        SA.stat.participate.record(this.master, this.getFuncId());
    }

    /**
     * The row is looked up by its id, while purchases are tracked by that row's day. A failed
     * isEnable result is returned unchanged.
     */
    public EcResult buyExtraRewardCheck(int tid) {
        EcResult r = this.isEnable();
        if (!r.ok()) {
            return r;
        }
        SumHoliCarnivalLoginRow row = Game.config.sumHoliCarnival.login.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        if (this.buyMap.get(row.day) != null) {
            return r.fail(LangUtil.tts(80078, "已经购买过奖励!"));
        }
        if (this.getCurrentDay() < row.day) {
            return r.fail(LangUtil.tts(80079, "无法提前购买奖励!"));
        }
        return r.success();
    }

    /**
     * Nothing is rechecked here. This assumes buyExtraRewardCheck passed for the same tid before
     * payment, so the row exists.
     */
    public void afterPay(int tid) {
        SumHoliCarnivalLoginRow row = Game.config.sumHoliCarnival.login.get(tid);
        row.extraReward.add(this.master, true, 0);
        this.buyMap.put(row.day, true);
        Game.common.notice.dialogReward(this.master, row.extraReward);

        this.noticeUpdate();

        SA.stat.participate.record(this.master, this.getFuncId());
    }

    @JsonIgnore
    public SumHoliCarnivalBaseRow getRow() {
        // The base row is picked by current wall-clock time and is null when no configured period
        // covers now.
        return Game.config.sumHoliCarnival.base.getRowByTime(System.currentTimeMillis());
    }

    @Override
    public int getFuncId() {
        return 16000;
    }

    @Override
    public long getStartTime() {
        // When no base row covers now, the start time reported is 0.
        SumHoliCarnivalBaseRow row = this.getRow();
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }

    public void noticeUpdate() {
        new SumHoliCarnivalDataResp(master).sendNow(master);
    }
}
