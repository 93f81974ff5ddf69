/*
 * Records which merge-server target rewards a player has claimed. Targets are reached through a
 * point total held on Game.activity.merge.status, not on this object. onPay turns top-ups into
 * points on that status. getReward checks that the event is open and that the tier is unclaimed,
 * configured and reached by the points, then marks it, grants it and pushes a MergeTargetResp.
 */
package com.rennorex.tcg.game.activity.merge.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.merge.msg.MergeTargetResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.merge.row.MergeTargetRow;
import com.rennorex.tcg.game.config.d.GDMerge;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "合服目标")
public class MergeTargetPO extends MPO {
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	@ApiField(note = "合服目标领取状态", keyClass = Integer.class, valueClass = Boolean.class,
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
		gotMap.clear();
	}

	@JsonIgnore
	public EcResult getReward(int tid) {
		EcResult r = new EcResult();
		if (!master.activity.merge.open) return r.fail(LangUtil.tts(80048, "活动已结束"));
		Boolean got = gotMap.get(tid);
		// Only the key's presence is checked, so any stored value counts as claimed.
		if (got != null) return r.fail(LangUtil.tts(80710, "已领取奖励"));
		MergeTargetRow row = Game.config.merge.target.get(tid);
		if (row == null) return r.fail(LangUtil.tts(80020, "奖励不存在"));
		// The points compared here come from the game-wide status object, not from anything stored
		// on this player.
		if (row.point > Game.activity.merge.status.point) return r.fail(LangUtil.tts(80506, "未达到领取条件"));
		gotMap.put(tid, true);
		row.reward.add(master);
		Game.common.notice.dialogReward(master, row.reward);
		noticeUpdate();
		return r.success();
	}

	// 充值事件
	public void onPay(double amount) {
		// The amount is truncated before multiplying, so 6.99 adds 6 times POINT_RATE. No client
		// push happens here.
		Game.activity.merge.status.addPoint(GDMerge.POINT_RATE * (int) amount);
	}

	// 消息推送
	public void noticeUpdate() {
		new MergeTargetResp(master).sendNow(master);
	}
}
