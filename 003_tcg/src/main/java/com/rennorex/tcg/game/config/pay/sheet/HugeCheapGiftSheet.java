/*
 * Holds big-discount gift rows and selects the tids of those whose level range and VIP range both
 * fit a player.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.HugeCheapGiftRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "钜惠礼包")
public class HugeCheapGiftSheet extends ESheet<HugeCheapGiftRow>{

	@Override
	public String getSheetName() {
		return "钜惠礼包";
	}

	@Override
	protected HugeCheapGiftRow buildRow() {
		return new HugeCheapGiftRow();
	}
	
	/**
	 * All four bounds are inclusive. For example, level 30 with vip 2 keeps a row spanning levels
	 * 20–40 and vip 0–3. Tids come back in list order, and the list may be empty.
	 */
	public List<Integer> getGiftTid(int level, int vip){
		List<Integer> tids = new ArrayList<>();
		for(HugeCheapGiftRow row : getList()){
			if(level < row.levelMin || level > row.levelMax){
				continue;
			}
			if(vip < row.vipMin || vip > row.vipMax){
				continue;
			}
			tids.add(row.tid);
		}
		return tids;
	}
	
	
	
}
