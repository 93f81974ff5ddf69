/*
 * Turns one row of the label-activation item sheet into an item-to-label link. parse copies raw
 * cells, and decode then derives the validity time in milliseconds and the reward.
 */
package com.rennorex.tcg.game.config.res.label.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "聊天标签激活道具")
public class ChatLabelItemRow extends ERow {
	
	@ApiField(note = "物品ID")
	public int itemId;
	
	@ApiField(note = "聊天标签ID")
	public int chatLabelId;
	
	@ApiField(note = "时限", description = "秒")
	private long period;
	
	@ApiField(note = "重复使用返还元宝")
	private int m1;
	
	// 有效期 单位:毫秒   -1表示永久
	public long valiedTime;

	
	// 道具获得后的回报
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		// The row id and itemId both come from the item ID column, so rows are keyed by item ID.
		this.id = xr.getInteger("物品ID", -1);
		this.itemId = xr.getInteger("物品ID", -1);
		this.chatLabelId = xr.getInteger("聊天标签ID", -1);
		this.period = xr.getLong("时限", -1L);
		this.m1 = xr.getInteger("重复使用返还元宝", 0);
	}

	@Override
	public void decode() {
		
		// A period of -1, which is also the default for an empty cell, stays -1 and means
		// permanent; otherwise seconds become milliseconds, so 3600 gives 3600000.
		if (this.period == -1) {
			this.valiedTime = -1;
		} else {
			this.valiedTime = this.period * 1000; // 毫秒
		}
		
		this.reward = new MixRes();
		// The reward always holds exactly one entry, built from (byte)0, 1 and m1, which is 0 when
		// its column is empty.
		this.reward.addItem(new MixResItem((byte)0, 1, this.m1));
	}
}
