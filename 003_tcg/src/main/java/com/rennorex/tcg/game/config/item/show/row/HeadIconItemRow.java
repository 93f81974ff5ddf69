/*
 * Turns one row of the head icon item sheet into an item id, the icon it unlocks, a validity time
 * in milliseconds and a reward built from the refund column.
 */
package com.rennorex.tcg.game.config.item.show.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "头像激活道具")
public class HeadIconItemRow extends ERow {

	@ApiField(note = "头像ID")
	public int headIconId;
	
	@ApiField(note = "时限", description = "秒")
	private long period;
	
	@ApiField(note = "重复使用返还元宝")
    private int m1;
	
	public long valiedTime;
	
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		// A missing item ID or icon ID defaults to 0 here, where the head frame row uses -1.
		this.id = xr.getInteger("物品ID", 0);
		this.headIconId = xr.getInteger("头像ID", 0);
		this.period = xr.getLong("时限", -1L);
		this.m1 = xr.getInteger("重复使用返还元宝", 0);
	}
	
	@Override
	public void decode() {
		// -1 stays -1; any other period in seconds is multiplied by 1000, so 60 becomes 60000 and
		// 0 stays 0.
		if (this.period == -1) {
	        this.valiedTime = -1L;
        } else {
            this.valiedTime = this.period * 1000;
        }
	    // The reward always holds one MixResItem built from (byte) 0, 1 and m1.
	    this.reward = new MixRes();
	    this.reward.addItem(new MixResItem((byte) 0, 1, m1));
	}
}
