/*
 * Keeps one player's daily-limit purchase state: a list of commodities, each with a purchase
 * count, tied to one activity id. update and updateActivity align that id with the global
 * daily-limit manager, and addItem rebuilds the list from the mall group named by the activity's
 * base row. A purchase passes buyItemCheck before payment and afterPay after it, while onDaySpan
 * zeroes every count. Changes the client should see are pushed through noticeUpdate.
 */
package com.rennorex.tcg.game.activity.cycle.daylimit;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.daylimit.msg.DailyLimitDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.one.row.DailyLimitBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.one.row.DailyLimitMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的每日限购数据
 */
@ApiClass(note = "我的每日限购数据")
public class DailyLimitCycleActivityPO extends CycleActivityBase {

	@ApiField(note = "商品列表", valueClass = CommodityPO.class)
	@MongoMark(elementClass = CommodityPO.class)
	public List<CommodityPO> items;// 商品列表

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// A stored list is kept as loaded; a fresh one is created only when none exists, so later
		// loops over items need no null check.
		if (items == null) {
			items = new ArrayList<>();
		}
	}

	@Override
	public void update() {
		updateActivity(Game.activity.dailyLimit.getActivityId(), false);
		// When the id is unchanged, updateActivity returns early, so this call still adds items
		// newly put into the current group; after an id change it runs a second time, and that
		// pass adds nothing because the matching tids already exist.
		addItem();
	}

	/**
	 * 商品数据
	 */
	public void addItem() {
		// While the activity is not enabled, the list is left exactly as stored.
		EcResult r = isEnable();
		if (!r.ok()) {
			return;
		}
		List<Integer> itemIds = Game.config.cycleActivity.dailyLimitMall.getItemTid(gerRow().mallGroup);
		// 新增道具数据
		for (Integer itemId : itemIds) {
			CommodityPO item = getItem(itemId);
			if (item == null) {
				item = new CommodityPO();
				item.tid = itemId;
				items.add(item);
			}
		}
		// 移除不存在的道具
		items.removeIf(commodity -> !itemIds.contains(commodity.tid));
	}

	@JsonIgnore
	public CommodityPO getItem(int tid) {
		for (CommodityPO item : items) {
			if (item.tid == tid) {
				return item;
			}
		}
		return null;
	}

	/**
	 * 更新活动id
	 */
	public void updateActivity(int newActivityId, boolean send) {
		if (activityId == newActivityId) {
			return;
		}
		this.activityId = newActivityId;
		// Clearing before addItem means every purchase count starts from zero in the new activity.
		this.items.clear();
		addItem();
		// update passes false here, so a plain refresh sends nothing; the manager passes true to
		// notify online players.
		if (send) {
			noticeUpdate();
		}
	}

	@JsonIgnore
	public DailyLimitBaseRow gerRow() {
		return Game.config.cycleActivity.dailyLimitBase.get(activityId);
	}

	/**
	 * 购买前检查
	 */
	public EcResult buyItemCheck(int tid) {
		EcResult r = isEnable();
		if (!r.ok()) {
			return r;
		}
		DailyLimitMallRow row = Game.config.cycleActivity.dailyLimitMall.get(tid);
		if (row == null) {
			// 商品不存在
			return r.fail(LangUtil.tts(80039, "商品不存在"));
		}
		CommodityPO item = getItem(tid);
		// A tid that exists in the mall config but is not in this player's current group is
		// rejected with the same message.
		if (item == null) {
			// 商品不存在
			return r.fail(LangUtil.tts(80039, "商品不存在"));
		}
		// For example, with a limit of 3, buys are allowed at counts 0, 1 and 2, and the fourth
		// buy is refused.
		if (item.purchaseNum >= row.limit) {
			// 已售罄
			return r.fail(LangUtil.tts(80519, "已售罄"));
		}
		return r.success();
	}

	/**
	 * 购买后回调
	 */
	public void afterPay(int tid) {
		DailyLimitMallRow row = Game.config.cycleActivity.dailyLimitMall.get(tid);
		if (row != null) {// 发奖励
			row.reward.add(master, true, 0);
			Game.common.notice.dialogReward(master, row.reward);
		}
		CommodityPO item = getItem(tid);
		// The count rises and the client is notified only when the tid is in the player's list.
		if (item != null) {
			item.purchaseNum++;
			noticeUpdate();
		}
	}

	// 跨天
	public void onDaySpan() {
		if (!this.isEnable().ok()) {
			return;
		}
		// Counts are reset only while the activity is enabled; otherwise they carry over
		// unchanged.
		this.items.forEach(commodity -> commodity.purchaseNum = 0);
		noticeUpdate();
	}

	@Override
	public int getFuncId() {
		return 13500;
	}

	@Override
	public long getStartTime() {
		DailyLimitBaseRow row = gerRow();
		if (row == null) {
			// Returns 0 when activityId has no base row, for example when it is 0 because no
			// activity is running.
			return 0;
		}
		return row.startTime;
	}

	public void noticeUpdate() {
		new DailyLimitDataResp(master).sendNow(master);
	}
}
