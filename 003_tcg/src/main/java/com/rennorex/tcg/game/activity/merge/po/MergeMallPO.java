/*
 * Keeps one player's purchase counts for the merge-server shop, one CommodityPO per configured
 * shop row. update and updateActivity(true) sync the list with the config, buyItemCheck validates
 * a purchase before payment, and afterPay grants the row's reward and raises the count. onDaySpan
 * zeroes every count. afterPay and onDaySpan push a MergeMallDataResp to the client. initialize
 * must run first, because the other methods read items and master.
 */
package com.rennorex.tcg.game.activity.merge.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.merge.msg.MergeMallDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.merge.row.MergeMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "合服商店")
public class MergeMallPO extends MPO {
	@MongoMark(elementClass = CommodityPO.class)
	@ApiField(note = "商品列表", valueClass = CommodityPO.class)
	public List<CommodityPO> items;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Loaded data may lack the list, so a null is replaced with an empty list before any
		// method iterates it.
		if (items == null) items = new ArrayList<>();
	}

	@Override
	public void update() {
		checkItem();
	}

	private void checkItem() {
		// This adds an entry for each configured tid that has none and then drops entries whose
		// tid is no longer in the config. Existing purchase counts survive while the list comes to
		// match the config set.
		List<Integer> tids = new ArrayList<>();
		Game.config.merge.mall.getList().forEach(row -> tids.add(row.tid));
		for (Integer tid : tids) {
			CommodityPO item = getItem(tid);
			if (item != null) continue;
			item = new CommodityPO();
			item.tid = tid;
			items.add(item);
		}
		items.removeIf(item -> !tids.contains(item.tid));
	}

	// 活动状态更新
	public void updateActivity(boolean open) {
		if (open) {
			checkItem();
		} else {
			items.clear();
		}
	}

	private CommodityPO getItem(int tid) {
		// This is a linear search. It returns null when no entry has the tid.
		for (CommodityPO item : items) if (item.tid == tid) return item;
		return null;
	}

	public EcResult buyItemCheck(int tid) {
		EcResult r = new EcResult();
		if (!master.activity.merge.open) return r.fail(LangUtil.tts(80048, "活动已结束"));
		MergeMallRow row = Game.config.merge.mall.get(tid);
		if (row == null) return r.fail(LangUtil.tts(80039, "商品不存在"));
		CommodityPO item = getItem(tid);
		if (item == null) return r.fail(LangUtil.tts(80039, "商品不存在"));
		// With limit 3 and purchaseNum 2, 2+1 is not above 3, so the buy passes. At purchaseNum 3
		// it fails as sold out.
		if (item.purchaseNum + 1 > row.limit) return r.fail(LangUtil.tts(80047, "商品已售罄"));
		return r.success();
	}

	public void afterPay(int tid) {
		MergeMallRow row = Game.config.merge.mall.get(tid);
		// The reward depends only on the config row existing. The count and the push depend only
		// on a tracked entry existing.
		if (row != null) {
			row.reward.add(master);
			Game.common.notice.dialogReward(master, row.reward);
		}
		CommodityPO commodity = getItem(tid);
		if (commodity != null) {
			commodity.purchaseNum++;
			noticeUpdate();
		}
	}

	// 每日刷新
	public void onDaySpan() {
		items.forEach(item -> item.purchaseNum = 0);
		noticeUpdate();
	}

	// 消息推送
	public void noticeUpdate() {
		new MergeMallDataResp(master).sendNow(master);
	}
}
