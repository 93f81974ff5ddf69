/*
 * Stores one player's seven-day login progress: which days' base rewards were claimed, which days'
 * extra rewards were bought, and when the activity closes. getLoginReward grants a base reward
 * after checking that the activity is open, the day has a config row, is unclaimed and is within
 * the player's login days. buyExtraRewardCheck applies the same checks to purchases before
 * payment, and afterPay grants the extra reward once payment succeeds. When seven days have been
 * claimed, closeTime is set 24 hours ahead, after which isOpen turns false. Each grant pushes the
 * full record to the client.
 */
package com.rennorex.tcg.game.res.login.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.res.sevendaylogin.row.SevenDayLoginRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.login.msg.SevenDayLoginDataResp;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

/**
 * 七日登录
 */
@ApiClass(note = "七日登录数据")
public class SevenDayLoginPO extends MPO {

    /**
     * Only key presence matters: entries are only ever put with true, and the key count drives the
     * close time.
     */
    @ApiField(note = "领过的登录奖励", description = "Map<天数，是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> gotMap;

    @ApiField(note = "购买过的追加奖励", description = "Map<天数，是否购买>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> buyMap;

    /**
     * Zero means no close is scheduled and the activity stays open. Otherwise it holds claim time
     * plus 86,400,000 ms, which is 24 hours.
     */
    @ApiField(note = "活动结束时间", description = "领完所有奖励后 过24小时活动结束 面板消失")
    @MongoMark
    public long closeTime;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (gotMap == null) {
            gotMap = new HashMap<>();
        }
        if (buyMap == null) {
            buyMap = new HashMap<>();
        }
    }

    @Override
    public void update() {
        // The closeTime == 0 guard keeps repeated updates from pushing an already set close time
        // later. For example, claims on days 1 to 7 give size 7, so closeTime becomes now + 24 h
        // once.
        if (this.closeTime == 0 && this.gotMap.keySet().size() >= 7) {
            this.closeTime = Game.time.now(true) + 86400000L;
        }
    }

    /**
     * 领取登录基本奖励
     *
     * @param day 第几天
     */
    public void getLoginReward(int day) {
        if (!isOpen()) {
            Game.common.notice.message(master, LangUtil.tts(80048, "活动已结束"));
            return;
        }
        // A day with no row in the base reward config is refused here, before any other state is
        // read.
        SevenDayLoginRewardRow row = Game.config.sevenDayLogin.baseReward.get(day);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }
        // Any stored value, even false, counts as already claimed.
        if (gotMap.get(day) != null) {
            Game.common.notice.message(master, LangUtil.tts(80492, "已领过奖励"));
            return;
        }
        // A player with 3 login days can claim days up to 3, but day 4 is refused.
        if (day > master.status.loginDays) {
            Game.common.notice.message(master, LangUtil.tts(80493, "未达到领取天数"));
            return;
        }
        row.loginReward.add(master);
        // The day is recorded right after the reward is added, so the seven-claim check below
        // includes this claim.
        gotMap.put(day, true);
        Game.common.notice.dialogReward(master, row.loginReward);
        // The seventh recorded claim schedules the close 24 hours from now.
        if (gotMap.keySet().size() >= 7) {
            this.closeTime = Game.time.now(true) + 86400000L;
        }
        noticeUpdate();
        SA.stat.participate.record(master, GDFunc.SEVEN_DAY_LOGIN);
    }

    /**
     * 检测是否有资格购买追加奖励
     */
    public EcResult buyExtraRewardCheck(int day) {
        // Checks in the same order as getLoginReward but tests buyMap instead of gotMap. It
        // returns a failed result with a localized message instead of sending a notice, so the
        // caller decides how to report it.
        EcResult r = new EcResult();
        if (!isOpen()) {
            return r.fail(LangUtil.tts(80048, "活动已结束"));
        }
        SevenDayLoginRewardRow row = Game.config.sevenDayLogin.baseReward.get(day);
        if (row == null) {
            return r.fail(LangUtil.tts(80020, "奖励不存在"));
        }
        if (buyMap.get(day) != null) {
            return r.fail(LangUtil.tts(80078, "已经购买过奖励"));
        }
        if (day > master.status.loginDays) {
            return r.fail(LangUtil.tts(80079, "无法提前购买奖励"));
        }
        return r.success();
    }

    /**
     * 充值完成后
     *
     * @param day 第几天
     */
    public void afterPay(int day) {
        // Relies on buyExtraRewardCheck having passed before payment. No open, duplicate or
        // login-day check is repeated here.
        SevenDayLoginRewardRow row = Game.config.sevenDayLogin.baseReward.get(day);
        row.extraReward.add(master, true, 0);
        buyMap.put(day, true);
        Game.common.notice.dialogReward(master, row.extraReward);
        noticeUpdate();
        SA.stat.participate.record(master, GDFunc.SEVEN_DAY_LOGIN);
    }

    @JsonIgnore
    public boolean isOpen() {
        // A closeTime of zero or below means no close has been scheduled.
        if (this.closeTime <= 0) {
            return true;
        }
        return Game.time.now(false) < this.closeTime;
    }

    public void noticeUpdate() {
        // Sends the full record immediately rather than only the changed day.
        new SevenDayLoginDataResp(master).sendNow(master);
    }
}
