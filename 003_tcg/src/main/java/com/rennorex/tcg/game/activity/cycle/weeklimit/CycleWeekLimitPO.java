/*
 * Keeps one player's state for the cycle-week-limit shop: a CommodityPO purchase record for each
 * item that the current activity's mall group offers. initialize must run first so that items is
 * never null. update and updateActivity then rebuild the list from config through addItem, and all
 * records are cleared when the activity ID changes. A purchase goes through buyItemCheck, then
 * afterPay grants the config reward, raises the record's purchaseNum and pushes the whole object
 * to the client.
 */
package com.rennorex.tcg.game.activity.cycle.weeklimit;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.weeklimit.msg.CycleWeekLimitDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.weeklimit.row.CycleWeekLimitMallBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.weeklimit.row.CycleWeekLimitMallItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的限购商店内容
 * 
 *
 */
@ApiClass(note="我的循环周限购数据")
public class CycleWeekLimitPO extends CycleActivityBase {	
	@ApiField(note = "商品列表", valueClass = CommodityPO.class)
	@MongoMark(elementClass = CommodityPO.class)
	public List<CommodityPO> items;
	
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Loaded data may carry no list; an empty one lets getItem, addItem and removeIf run
		// without null checks.
		if (items == null) {
			items = new ArrayList<>();
		}
	}
	
	@Override
	public void update() {
		// 更新活动ID (不通知客户端)
		updateActivity(Game.activity.weeklimit.getActivityId(), false);
		// 添加商品
		addItem();
	}
	
	/**
	 * 添加商品
	 */
	public void addItem() {
		if (!isEnable().ok()) return;
		// 需要的ID列表
		List<Integer> itemIds = Game.config.cycleWeekLimitMall.mall.getItemTid(gerRow().mallGroup);		
		// 添加
		for (Integer itemId : itemIds) {
			// Existing records are kept, so purchaseNum survives a re-sync; only IDs missing from
			// the list get a new record, and records whose tid left the config list are removed
			// afterwards.
			CommodityPO item = getItem(itemId);
			if (item == null) {
				item = new CommodityPO();
				item.tid = itemId;
				items.add(item);
			}
		}
		// 多余的删除
		items.removeIf(item -> !itemIds.contains(item.tid));
	}
	
	/**
	 * 查找商品 （不能创建)
	 *
	 */
	@JsonIgnore
	public CommodityPO getItem(int tid) {
		// Linear scan by tid that returns null when no record exists and never adds one, so every
		// caller must handle null.
		for (CommodityPO item : items) {
			if (item.tid == tid) {
				return item;
			}
		}
		return null;
	}
	
	// =====================================================
	// 活动更新
	// =====================================================
	
	public void updateActivity(int newActivityId, boolean send) {
		// Passing the current ID does nothing, so update can run repeatedly without wiping
		// purchase counts: with stored 5, a new 5 returns at once, while a new 6 clears every
		// record and rebuilds from config.
		if (activityId == newActivityId) return;
		activityId = newActivityId;
		
		// 删除购买记录
		items.clear();
		// 添加可购买的商品
		addItem();
		if (send) {
			noticeUpdate();
		}
	}

	/**
	 * 获得配置表Row
	 *
	 */
	@JsonIgnore
	public CycleWeekLimitMallBaseRow gerRow() {
		return Game.config.cycleWeekLimitMall.base.get(activityId);
	}
	
	// ========================================================
	// 购买商品
	// ========================================================
	
	public EcResult buyItemCheck(int tid) {
		// Checks run in this order: activity enabled, item in config, record in the player's list,
		// purchase limit, then level range. With limit 3 and purchaseNum 3 the item is sold out,
		// and a levelMin or levelMax of 0 disables that bound.
		EcResult r = isEnable();
		if (!r.ok()) return r;
		
		CycleWeekLimitMallItemRow row = Game.config.cycleWeekLimitMall.mall.get(tid);
		if (row == null) return r.fail(LangUtil.tts(80039, "商品不存在"));
		
		// 查找
		CommodityPO item = getItem(tid);
		if (item == null) return r.fail(LangUtil.tts(80039, "商品不存在"));
		
		if (item.purchaseNum >= row.limit) return r.fail(LangUtil.tts(80519, "已售罄"));
		
		if (row.levelMin > 0 && master.grow.level < row.levelMin) return r.fail(LangUtil.tts(80040, "{}级以上才能购买", row.levelMin));
		if (row.levelMax > 0 && master.grow.level > row.levelMax) return r.fail(LangUtil.tts(80041, "{}级以下才能购买", row.levelMax));
		
		return r.success();
	} 

	/**
	 * Grants the reward when the config row exists, but counts the purchase and notifies the
	 * client only when the player's record exists, so either step can run without the other.
	 */
	public void afterPay(int tid) {
		// 给与奖励
		CycleWeekLimitMallItemRow row = Game.config.cycleWeekLimitMall.mall.get(tid);
		if (row != null) {
			row.reward.add(master, true, 0);
			Game.common.notice.dialogReward(master, row.reward);
		}
		
		// 添加购买记录
		CommodityPO item = getItem(tid);
		if (item != null) {
			item.purchaseNum++;
			noticeUpdate();
		}
	}
	
	// ========================================================
	// 
	// ========================================================
	
	@Override
	public int getFuncId() {
		return 15200;
	}

	@Override
	public long getStartTime() {
		CycleWeekLimitMallBaseRow row = gerRow();
		if (row == null) return 0;
		return row.startTime;
	}

	public void noticeUpdate() {
		new CycleWeekLimitDataResp(master).sendNow(master);
	}
}
