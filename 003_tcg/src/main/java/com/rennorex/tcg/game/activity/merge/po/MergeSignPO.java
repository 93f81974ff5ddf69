/*
 * Runs the merge-server sign-in. Each claim gives the reward for day signDay+1, at most once per
 * day span measured from lastSignTime by TimeCheck.spanDay. A successful claim stamps the time,
 * advances signDay, grants the row's reward and pushes a MergeSignDataResp.
 */
package com.rennorex.tcg.game.activity.merge.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.merge.msg.MergeSignDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.merge.row.MergeSignlRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.time.h.TimeCheck;

@ApiClass(note = "合服签到")
public class MergeSignPO extends MPO {
	@MongoMark
	@ApiField(note = "已签到天数")
	public int signDay;
	@MongoMark
	@ApiField(note = "上次签到时间")
	public long lastSignTime;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	// 活动状态更新
	public void updateActivity() {
		// Only the day count resets. lastSignTime keeps its value, so the next spanDay check still
		// uses the previous claim time.
		signDay = 0;
	}

	@JsonIgnore
	public EcResult getReward() {
		EcResult r = new EcResult();
		if (!master.activity.merge.open) return r.fail(LangUtil.tts(80048, "活动已结束"));
		// With signDay 0, the row for day 1 is used. If no row exists for the next day, every
		// later claim fails.
		MergeSignlRow row = Game.config.merge.sign.getRowByDay(signDay + 1);
		if (row == null) return r.fail(LangUtil.tts(80020, "奖励不存在"));
		if (!TimeCheck.spanDay(lastSignTime)) return r.fail(LangUtil.tts(80506, "未达到领取条件"));
		lastSignTime = System.currentTimeMillis();
		signDay++;
		row.reward.add(master);
		Game.common.notice.dialogReward(master, row.reward);
		noticeUpdate();
		return r.success();
	}

	// 消息推送
	public void noticeUpdate() {
		new MergeSignDataResp(master).sendNow(master);
	}
}
