/*
 * Represents one owned privilege: its config tid and purchase time, from which its expiry is
 * derived. A config cycle of zero means the privilege never expires.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.pay.row.PrivilegeMallItemRow;

@ApiClass(note = "特权商品PO")
public class PrivilegeItemPO {

	@ApiField(note = "商品ID")
	@MongoMark
	public int tid;

	@ApiField(note = "特权购买时间")
	@MongoMark
	public long buyTime;

	// ------------辅助字段---------------
	public PrivilegeMallItemRow row;

	@JsonIgnore
	public PrivilegeMallItemRow getRow() {
		// The row is looked up lazily from the pay config by tid on first call and then cached.
		if (row == null) {
			row = Game.config.pay.privilegeMallItem.get(tid);
		}
		return row;
	}

	@JsonIgnore
	public boolean expired() {
		long expiredTime = getExpiredTime();
		if (expiredTime == 0) {
			return false;
		}
		return System.currentTimeMillis() > expiredTime;
	}

	public long getExpiredTime() {
		if (getRow().cycleMilliSecond == 0) {
			return 0;
		}
		// Example: buyTime 1000 and a cycle of 500 give an expiry of 1500. expired() becomes true
		// once the clock passes 1500.
		return buyTime + getRow().cycleMilliSecond;
	}

}
