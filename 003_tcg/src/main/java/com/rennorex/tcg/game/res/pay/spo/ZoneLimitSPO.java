/*
 * Keeps one server-wide limited-purchase mall, stored under the key zoneLimitMall, in which each
 * commodity's purchase count is shared by all players. initialize must run first: it rebuilds the
 * id set from the stored list and appends a commodity for each configured item that is missing.
 * buyItemCheck and getRewardCheck only validate against config and the current counts. afterPay
 * then raises the count and pushes the new data to masters through noticeUpdate.
 */
package com.rennorex.tcg.game.res.pay.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDPay;
import com.rennorex.tcg.game.config.pay.row.ZoneLimitItemRow;
import com.rennorex.tcg.game.config.pay.row.ZoneLimitRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;
import com.rennorex.tcg.game.res.pay.msg.ZoneLimitDataResp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** 
 * 
 * 全服限购数据
*/
@ApiClass(note = "全服限购数据")
public class ZoneLimitSPO extends KvMongo{

	public ZoneLimitSPO() {
		this.key = "zoneLimitMall";
	}
	
	@ApiField(note = "商品列表",valueClass = CommodityPO.class)
	@MongoMark(elementClass = CommodityPO.class)
	public List<CommodityPO>items;
	/**
	 * This set is not marked for Mongo storage, so initialize rebuilds it from items on each load.
	 */
	@ApiField(note = "已经存在的商品id")
	private  Set<Integer>itemIdSet = new HashSet<Integer>();
	
	public void initialize()
	{
		if(items == null)
		{
			items = new ArrayList<CommodityPO>();
		}
		items.forEach(c ->{itemIdSet.add(c.tid);});
		addItemNoRepeat();
	}
	
	private  void addItemNoRepeat()
	{
		// Config items already in the set are skipped, so running this again never duplicates a
		// commodity; stored commodities whose tid is gone from the config stay in the list.
		for(ZoneLimitItemRow row : Game.config.pay.zoneLimitItem.getList())
		{
			if(!itemIdSet.contains(row.tid))
			{
				CommodityPO item = new CommodityPO(row.tid);
				items.add(item);
				itemIdSet.add(row.tid);
			}
		}
	}
	
	private CommodityPO getItem(int tid) {
		for (CommodityPO item : items) {
			if (item.tid == tid) {
				return item;
			}
		}
		return null;
	}
	
	public EcResult buyItemCheck(int tid)
	{
		EcResult r = new EcResult();
		// The activity ends after day ZONE_LIMIT_DAY: with a value of 7, open day 7 still passes
		// and day 8 fails.
		if(GDPay.ZONE_LIMIT_DAY < Game.status.getOpenDay())
		{
			return r.fail(LangUtil.tts(80048,"活动已结束"));
		}
		ZoneLimitItemRow row = Game.config.pay.zoneLimitItem.get(tid);
		if(row == null)
		{
			return r.fail(LangUtil.tts(80039,"商品不存在"));
		}
		CommodityPO cityItem = getItem(tid);
		if(cityItem == null)
		{
			return r.fail(LangUtil.tts(80039,"商品不存在"));
		}
		// With zoneLimit 100, a count of 99 allows one more sale and a count of 100 is sold out.
		if(cityItem.purchaseNum + 1 > row.zoneLimit)
		{
			return r.fail(LangUtil.tts(80519,"已售罄"));
		}
		return r.success();
	}
	
	public EcResult getRewardCheck(int rewardTid)
	{
		EcResult r = new EcResult();
		if(GDPay.ZONE_LIMIT_DAY < Game.status.getOpenDay())
		{
			return r.fail(LangUtil.tts(80048,"活动已结束"));
		}
		ZoneLimitRewardRow rewardRow = Game.config.pay.zoneLimitReward.get(rewardTid);
		if(rewardRow == null)
		{
			return r.fail(LangUtil.tts(80020,"奖励不存在"));
		}
		CommodityPO cityItem = getItem(rewardRow.itemId);
		if(cityItem == null)
		{
			return r.fail(LangUtil.tts(80039,"商品不存在"));
		}
		// The count compared here is the server-wide total, not the caller's own purchases.
		if(cityItem.purchaseNum < rewardRow.purchaseNum)
		{
			return r.fail(LangUtil.tts(80530,"未达到购买次数"));
		}
		return r.success();
	}
	
	/**
	 * This method makes no limit check of its own, so buyItemCheck is expected to pass first. A
	 * tid with no commodity changes nothing but still triggers the update push.
	 */
	public void afterPay(int tid)
	{
		for (CommodityPO item : items) {
			if (item.tid == tid) {
				item.purchaseNum ++;
			}
		}
		Game.master.holder.activeForOnline(this::noticeUpdate);
	}
	
	public void noticeUpdate(MasterPO master)
	{
		new ZoneLimitDataResp(this).sendNow(master);
	}

}
