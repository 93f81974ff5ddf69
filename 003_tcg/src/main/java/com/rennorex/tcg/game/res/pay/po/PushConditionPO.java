/*
 * Tracks a progress value against one gift's push condition from config. done is set when the
 * value meets the condition, and both are cleared on the row's reset period. Every method looks up
 * the row again by tid and does nothing if it is missing.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.pay.row.HugeCheapGiftRow;

@ApiClass(note = "钜惠礼包推送条件")
public class PushConditionPO implements IMongoPO{

	@ApiField(note = "礼包tid")
	@MongoMark
	public int tid;
	@ApiField(note = "检测值")
	@MongoMark
	public long value;
	@ApiField(note = "达成推送条件")
	@MongoMark
	public boolean done = false;

	// ------------辅助字段---------------
	
	@JsonIgnore
	public HugeCheapGiftRow getRow() {
		return Game.config.pay.hugeCheapGift.get(tid);
	}

	private void checkDone() {
		HugeCheapGiftRow row = getRow();
		if(row == null)
			return;
		// checkOper 0 means equal, 1 means at most and 2 means at least. Example: checkOper 2,
		// row.value 5 and value 7 set done. Other codes leave done unchanged. A later check can
		// turn done false again.
		switch (row.checkOper) {
		case 0:
			done = (value == row.value);
			break;
		case 1:
			done = (value <= row.value);
			break;
		case 2:
			done = (value >= row.value);
			break;
		default:
			break;
		}
	}
	
	public void setValue(long amount,boolean add) {
		HugeCheapGiftRow row = getRow();
		if(row == null)
			return;
		value = add ? (value + amount) : amount;
		checkDone();
	}
	
	/**
	 * taskDurition 1 resets daily and 2 resets weekly. Other values are never reset here.
	 */
	public void onDaySpan() {
		HugeCheapGiftRow row = getRow();
		if(row != null && row.taskDurition == 1) {
			reset();
		}
	}
	
	public void onWeekSpan() {
		HugeCheapGiftRow row = getRow();
		if(row != null && row.taskDurition == 2) {
			reset();
		}
	}
	
	public void reset() {
		value = 0;
		done = false;
	}
	
}
