/*
 * Row of the direct-reward sheet: parse reads the function ID and the reward text, and decode
 * turns that text into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.generalgift.row;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class GeneralGiftBaseRow extends ERow{
	public int funcId;
	private String rewardStr;
	public MixRes reward;
	@Override
	public void parse(XSSFRowWrap xrw) {
		// The same column fills both id and funcId, so the row is keyed by its function ID.
		this.id=xrw.getInteger("功能ID");
		this.funcId = xrw.getInteger("功能ID");
		this.rewardStr = xrw.getString("奖励");
	}
	@Override
	public void decode() {
		// A blank reward cell leaves reward null.
		if(StringUtils.isNotBlank(rewardStr)) {
			this.reward=new MixRes(rewardStr);
		}
	}
}
