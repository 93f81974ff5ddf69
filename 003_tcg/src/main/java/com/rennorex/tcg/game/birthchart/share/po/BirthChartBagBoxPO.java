/*
 * Persists one slot of a shared bag: its position, the hex id of the held item, and a cooldown
 * deadline in epoch milliseconds. A slot counts as empty when hid is blank, and addCD and cleanBox
 * both empty it, differing only in whether a cooldown is kept.
 */
package com.rennorex.tcg.game.birthchart.share.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note="兽魂背包格子PO")
public class BirthChartBagBoxPO {
	
	@ApiField(note="格子位置")
	@MongoMark
	public int pos;
	
	@ApiField(note="格子中兽魂的唯一id")
	@MongoMark
	public String hid;
	
	@ApiField(note="格子的倒计时")
	@MongoMark
	public long leftTime;
	
	public BirthChartBagBoxPO() {
		;
	}
	
	public BirthChartBagBoxPO(int pos) {
		this.pos = pos;
	}
	
	@JsonIgnore
	public boolean isBoxEmpty() {
		return StringUtils.isBlank(hid);
	}
	
	@JsonIgnore
	public boolean isBoxColding() {
		// Cooling only while the clock is before leftTime, so a leftTime of 0 (after cleanBox)
		// never cools.
		long now = System.currentTimeMillis();
		return now < leftTime; 
	}
	
	public void addBC(String hexid) {
		this.hid = hexid;
	}
	/**
	 * cd is stored as an absolute end time, not a duration, because isBoxColding compares leftTime
	 * with the clock directly.
	 */
	public void addCD(long cd) {
		hid = "";
		leftTime = cd;
	}
	public void cleanBox() {
		hid = "";
		leftTime = 0;
	}

}
