/*
 * Tracks one player's daily top-up total during the merge-server event and which repay tiers the
 * player has claimed. onPay adds to rmb. getReward checks that the event is open and that the tier
 * is unclaimed, configured and reached, then marks it, grants it and pushes a MergePayBackResp.
 * rmb and gotMap both reset on each day span and on each event state change.
 */
package com.rennorex.tcg.game.activity.merge.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.merge.msg.MergePayBackResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.merge.row.MergeRepayRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "合服回馈")
public class MergePayBackPO extends MPO {
	@MongoMark
	@ApiField(note = "今日充值金额")
	public int rmb;
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	@ApiField(note = "回馈奖励领取状态", keyClass = Integer.class, valueClass = Boolean.class,
			description = "Map<奖励id,是否领取>")
	public Map<Integer, Boolean> gotMap;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Loaded data may lack the map, so it is created empty before use.
		if (gotMap == null) gotMap = new HashMap<>();
	}

	// 活动状态更新
	public void updateActivity() {
		rmb = 0;
		gotMap.clear();
	}

	// 每日刷新
	public void onDaySpan() {
		rmb = 0;
		gotMap.clear();
		noticeUpdate();
	}

	@JsonIgnore
	public EcResult getReward(int tid) {
		EcResult r = new EcResult();
		if (!master.activity.merge.open) return r.fail(LangUtil.tts(80048, "活动已结束"));
		Boolean got = gotMap.get(tid);
		// Only the key's presence is checked, so any stored value counts as claimed.
		if (got != null) return r.fail(LangUtil.tts(80710, "已领取奖励"));
		MergeRepayRow row = Game.config.merge.repay.get(tid);
		if (row == null) return r.fail(LangUtil.tts(80020, "奖励不存在"));
		// A tier needing 100 passes once rmb reaches 100 or more.
		if (row.rmb > this.rmb) return r.fail(LangUtil.tts(80506, "未达到领取条件"));
		gotMap.put(tid, true);
		row.reward.add(master);
		Game.common.notice.dialogReward(master, row.reward);
		noticeUpdate();
		return r.success();
	}

	// 充值事件
	public void onPay(double amount) {
		// The cast truncates, so paying 6.99 adds 6.
		this.rmb += (int) amount;
		noticeUpdate();
	}

	// 消息推送
	public void noticeUpdate() {
		new MergePayBackResp(master).sendNow(master);
	}
}
