/*
 * Holds a player's cross-server grade shop: the current season's goods plus goods kept from the
 * previous season. refreshItems, called from initialize and onDaySpan, rebuilds both lists from
 * config when the global season changes, then lets each item reset its purchase count. buyItem
 * finds an item, checks the limit, and runs basicBuy to deduct and grant resources. It then
 * records the purchase and pushes the updated shop to the client.
 */
package com.rennorex.tcg.game.mix.grade.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.mix.grade.row.CrossGradeMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.grade.msg.CrossGradeMallDataResp;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@ApiClass(note = "商店信息")
public class MyCrossGradeMallPO extends MPO{

	@MongoMark(elementClass = CrossGradeMallItemPO.class)
	@ApiField(note = "商品列表",valueClass = CrossGradeMallItemPO.class)
	public List<CrossGradeMallItemPO> itemList;

	@MongoMark(elementClass = CrossGradeMallItemPO.class)
	@ApiField(note = "上赛季商品列表",valueClass = CrossGradeMallItemPO.class)
	public List<CrossGradeMallItemPO> preSeasonItemList;

	@MongoMark
	@ApiField(note = "赛季")
	public int season;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (itemList == null) itemList = new ArrayList<>();
		if (preSeasonItemList == null) preSeasonItemList = new ArrayList<>();
		refreshItems();
	}

	public synchronized void refreshItems () {
		// On a season change, type 1 items of the old list move to preSeasonItemList, and itemList
		// is rebuilt from the new season's rows. For example, a fresh record (season 0) entering
		// season 3 has no old items, so season 2 rows other than type 0 fill preSeasonItemList,
		// and itemList gets the season 3 rows.
		if (season != Game.mix.crossGrade.status.season) {
			season = Game.mix.crossGrade.status.season;
			preSeasonItemList.clear();
			preSeasonItemList.addAll(itemList.stream().filter(item -> item.type == 1).collect(Collectors.toList()));
			if (preSeasonItemList.isEmpty() && season > 1)
				fullSeasonList(preSeasonItemList, season - 1, true);
			itemList.clear();
			fullSeasonList(itemList, season, false);
		}
		if (itemList.isEmpty()) {	// 当前赛季没有商品时，取表配最大赛季的商品
			fullSeasonList(itemList, Game.config.crossGrade.mall.maxExcelSeason, false);
		}
		for (CrossGradeMallItemPO item : itemList) {
			item.onDaySpan();
		}
		for (CrossGradeMallItemPO item : preSeasonItemList) {
			item.onDaySpan();
		}
	}

	/**
	 * Appends to seasonList without clearing it. A season with no config rows adds nothing, and
	 * filterType drops rows of type 0.
	 */
	private void fullSeasonList (List<CrossGradeMallItemPO> seasonList, int season, boolean filterType) {
		List<CrossGradeMallRow> list = new ArrayList<>();

		List<CrossGradeMallRow> rows = Game.config.crossGrade.mall.getRowsBySeason(season);
		if (rows != null)
			list.addAll(rows);

		for (CrossGradeMallRow row : list) {
			if (filterType && row.type == 0)
				continue;
			seasonList.add(new CrossGradeMallItemPO(row.id, row.type));
		}
	}

	/**
	 * Current-season items are searched before previous-season ones, so a tid present in both
	 * resolves to the current item.
	 */
	public CrossGradeMallItemPO getItem(int tid){
		for (CrossGradeMallItemPO item : itemList){
			if (item.tid == tid)
				return item;
		}
		for (CrossGradeMallItemPO item : preSeasonItemList) {
			if (item.tid == tid)
				return item;
		}
		return null;
	}

	public void buyItem(int tid, int num) {
		CrossGradeMallItemPO item = getItem(tid);
		if (item == null) {
			Game.common.notice.message(master,LangUtil.tts(80098,"购买的物品不存在"));
			return;
		}
		EcResult r = checQualification(item, num);
		if (!r.ok()){
			Game.common.notice.message(master,r.getErrormsg());
			return;
		}

		CrossGradeMallRow row = item.getRow();

		MixRes consume = new MixRes();
		// Cost and reward from the row are scaled by num; for example, buying 3 triples both.
		consume.addList(row.consume.copy().multiply(num));
		MixRes reward = new MixRes();
		reward.addList(row.reward.copy().multiply(num));

		r = basicBuy(master,consume,reward);
		if (!r.ok()){
			Game.common.notice.message(master,r.getErrormsg());
			return;
		}
		Game.common.notice.dialogReward(master,reward);
		// The purchase count grows only after basicBuy succeeds, so a failed payment never uses up
		// the limit.
		item.purchaseNum += num;
		noticeUpdate();
	}

	public EcResult basicBuy(MasterPO master, MixRes consume,MixRes reward){
		EcResult r = new EcResult();
		if(reward == null || reward.items == null){
			return r.fail(LangUtil.tts(80020,"奖励不存在！"));
		}
		// Both checks run before consumeDirect and add, so a failing check returns before anything
		// is deducted or granted. A null consume makes the item free.
		if (consume != null && consume.items != null){
			EcResult<MixResItem> consume_r = consume.consumeCheck(master,null);
			if (!consume_r.ok()){
				Game.common.notice.tipResItem(master,consume_r.getData());
				return consume_r;
			}
		}

		r = reward.addCheck(master);
		if (!r.ok()) return r;
		if (consume != null && consume.items != null)
			consume.consumeDirect(master,null);
		reward.add(master);

		return r.success();
	}

	private EcResult checQualification(CrossGradeMallItemPO item, int num) {
		EcResult r = new EcResult();
		if (item == null) {
			return r.fail(LangUtil.tts(80039,"商品不存在！"));
		}

		CrossGradeMallRow row = item.getRow();
		if (row == null) {
			return r.fail(LangUtil.tts(80099,"商城表配置错误！"));
		}
		// A limitNum of 0 or less means no limit. With a limit of 5 and 3 already bought, num 3
		// fails since 6 > 5, while num 2 passes.
		if(num <= 0 || row.limitNum > 0 && item.purchaseNum + num > row.limitNum){
			return r.fail(LangUtil.tts(80033,"购买数量有误！"));
		}

		return r.success();
	}

	public void onDaySpan () {
		refreshItems();
	}

	public void noticeUpdate () {
		new CrossGradeMallDataResp(master).sendNow(master);
	}
}
