/*
 * Tracks a player's daily sign-in: the sign count for the month and the times of the last base and
 * extra claims. getSignReward takes the base path when TimeCheck.spanDay reports the last sign
 * time as on an earlier day. Otherwise it takes the extra path, which needs a payment today and no
 * extra claim yet today. Both paths look up a reward row by day number, add it, show it and push a
 * SignDataResp. onMonthSpan resets the count, so day numbers restart each month.
 */
package com.rennorex.tcg.game.res.sign.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.sign.row.DailySignRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.sign.msg.SignDataResp;
import com.rennorex.tcg.game.time.h.TimeCheck;
import com.rennorex.tcg.sa.SA;

@ApiClass(note = "每日签到数据的记录")
public class SignDailyPO extends MPO {

	@MongoMark
	@ApiField(note = "上次签到时间")
	public long lastSignTime;

	@MongoMark
	@ApiField(note = "上次领取额外奖励时间")
	public long lastExtraSignTime;

	@MongoMark
	@ApiField(note = "每月签到次数")
	public int signTimes;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	public void getSignReward() {
		if (TimeCheck.spanDay(lastSignTime)) {
			getBaseReward();
		} else {
			getExtraReward();
		}
	}

	/**
	 * Only the count is reset here; the timestamps stay, so a same-day sign after the month turns
	 * still goes to the extra path.
	 */
	public void onMonthSpan() {
		signTimes = 0;
		noticeUpdate();
	}

	private void getBaseReward() {
		// Day numbers start at 1: with signTimes 0 the first sign-in asks for day 1, and after 5
		// sign-ins it asks for day 6. A missing row ends the call with nothing changed.
		DailySignRow row = Game.config.sign.dailySign.getRowByDay(signTimes + 1);
		if (row == null) {
			Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
			return;
		}
		EcResult add_r = row.reward.add(master);
		if (!add_r.ok()) {
			Game.common.notice.message(master, add_r.getErrormsg());
			return;
		}
		// The count and time change only after the reward was added, so a failed add leaves the
		// base claim open to retry.
		signTimes++;
		lastSignTime = Game.time.now(true);
		Game.common.notice.dialogReward(master, row.reward);
		master.history.action.sign();
		noticeUpdate();
		SA.stat.participate.record(master, GDFunc.SIGN);
	}

	private void getExtraReward() {
		// The extra claim is refused unless pay.lastTime falls on today.
		if (TimeCheck.spanDay(master.pay.lastTime)) {
			Game.common.notice.message(master, LangUtil.tts(80542, "今日充值任意金额后可再领一次"));
			return;
		}
		if (!TimeCheck.spanDay(lastExtraSignTime)) {
			Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
			return;
		}
		// Uses signTimes, not signTimes + 1, so the extra claim repeats the row for the day
		// already signed: after the 6th sign-in it grants the day-6 reward again.
		DailySignRow row = Game.config.sign.dailySign.getRowByDay(signTimes);
		if (row == null) {
			Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
			return;
		}
		EcResult r = row.reward.add(master);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}
		lastExtraSignTime = Game.time.now(true);
		Game.common.notice.dialogReward(master, row.reward);
		noticeUpdate();
		SA.stat.participate.record(master, GDFunc.SIGN);
	}

	public void noticeUpdate() {
		new SignDataResp(master).sendNow(master);
	}

}
