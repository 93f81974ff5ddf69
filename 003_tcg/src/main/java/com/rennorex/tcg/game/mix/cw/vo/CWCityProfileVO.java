/*
 * Reduced view of a city for the large map, copying five primitive fields from a CWCityPO; it
 * holds no reference into the PO, so later PO changes do not reach it.
 */
package com.rennorex.tcg.game.mix.cw.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.cw.spo.CWCityPO;

@ApiClass(note = "国战城池概览VO", description = "大地图上显示用到的数据")
public class CWCityProfileVO {

	@ApiField(note = "城池ID")
	public int city;
	
	@ApiField(note = "所属阵营", description = "")
	public int camp;
	
	@ApiField(note = "特殊事件", description = "1、随机商店 2、随机奖励")
	public int event;

	@ApiField(note = "随机奖励ID")
	public int rewardTid;
	
	@ApiField(note = "上次进行战斗的时间", description = "用于判断是否交战中")
	public long lastFightTime;
	
	public CWCityProfileVO(CWCityPO city) {
		this.city = city.city;
		this.camp = city.camp;
		this.event = city.event;
		this.rewardTid = city.rewardTid;
		this.lastFightTime = city.lastFightTime;
	}
	
	/**
	 * Leaves every field at zero.
	 */
	public CWCityProfileVO() {
	}
	
}
