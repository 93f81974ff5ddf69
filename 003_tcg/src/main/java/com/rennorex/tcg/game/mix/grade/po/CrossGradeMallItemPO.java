/*
 * A shop commodity whose purchase count resets on a configured cycle. The config row is looked up
 * by tid, and initialize and onDaySpan both run checkRefresh, which zeroes purchaseNum and
 * restarts the cycle clock when RefreshTimeCheck reports that the cycle has passed.
 */
package com.rennorex.tcg.game.mix.grade.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.mix.grade.row.CrossGradeMallRow;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;
import com.rennorex.tcg.game.time.h.RefreshTimeCheck;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "带有刷新机制的商品")
public class CrossGradeMallItemPO extends CommodityPO {

	@MongoMark
	@ApiField(note = "上次刷新时间")
	public long lastRefreshTime;

	@MongoMark
	@ApiField(note = "商品类型")
	public int type;

	@JsonIgnore
	public CrossGradeMallRow getRow () {
		return Game.config.crossGrade.mall.get(tid);
	}

	/**
	 * Stamps the refresh time at creation so the cycle is measured from now.
	 */
	public CrossGradeMallItemPO (int tid, int type) {
		genId();
		this.tid = tid;
		this.type = type;
		lastRefreshTime = System.currentTimeMillis();
	}

	public CrossGradeMallItemPO () {
	}

	public void initialize() {
		genId();
		checkRefresh();
	}

	public void onDaySpan() {
		checkRefresh();
	}

	private void checkRefresh () {
		CrossGradeMallRow row = getRow();
		// A missing config row or a blank autoCycle leaves the count untouched, so such items
		// never reset automatically.
		if (row == null) return;
		if (StringUtils.isBlank(row.autoCycle)) return;
		if(RefreshTimeCheck.isRefresh(lastRefreshTime, row.autoCycle)) {
			purchaseNum = 0;
			lastRefreshTime = System.currentTimeMillis();
		}
	}
}
