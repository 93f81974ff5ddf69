/*
 * Full view of one city built from a CWCityPO, carrying everything CWCityProfileVO has plus the
 * last capture time and the slot list.
 */
package com.rennorex.tcg.game.mix.cw.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.mix.cw.spo.CWCityPO;
import com.rennorex.tcg.game.mix.cw.spo.CWPtPO;

import java.util.List;

@ApiClass(note = "国战城池详情VO")
public class CWCityDetailVO {

	@ApiField(note = "城池ID")
	@MongoMark
	public int city;

	@ApiField(note = "所属阵营", description = "0代表中立")
	@MongoMark
	public int camp;

	@ApiField(note = "特殊事件", description = "1、随机商店 2、随机奖励")
	@MongoMark
	public int event;

	@ApiField(note = "上次进行战斗的时间", description = "用于判断是否交战中")
	@MongoMark
	public long lastFightTime;

	@ApiField(note = "上次占领时间", description = "")
	@MongoMark
	public long lastHoldTime;

	@ApiField(note = "随机奖励id", description = "如果没有就是0")
	@MongoMark
	public int rewardTid;

	@ApiField(note = "坑位信息", valueClass = CWPtPO.class)
	@MongoMark(elementClass = CWPtPO.class)
	public List<CWPtPO> ptList;

	/**
	 * Leaves all fields at their defaults; ptList stays null until set.
	 */
	public CWCityDetailVO() {
	}

	public CWCityDetailVO(CWCityPO city) {
		this.city = city.city;
		this.camp = city.camp;
		this.event = city.event;
		this.lastFightTime = city.lastFightTime;
		this.lastHoldTime = city.lastHoldTime;
		this.rewardTid = city.rewardTid;
		// ptList is the PO's own list, so adding or removing slots through either object shows in
		// the other.
		this.ptList = city.ptList;
	}

}
