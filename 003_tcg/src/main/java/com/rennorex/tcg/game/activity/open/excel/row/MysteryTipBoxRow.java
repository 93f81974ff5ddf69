/*
 * Maps one mystery tip box row: parse reads the box ID into both id and boxId, the required tip
 * count (0 when empty) and the raw reward text, which decode then parses into reward.
 */
package com.rennorex.tcg.game.activity.open.excel.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "锦囊之谜宝箱")
public class MysteryTipBoxRow extends ERow{
	@ApiField(note = "宝箱ID")
	public int boxId;
	@ApiField(note = "锦囊数量要求")
	public int numRequired;
	@ApiField(note = "奖励")
	private String rewardStr;
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		id = xrw.getInteger("宝箱ID", -1);
		boxId = xrw.getInteger("宝箱ID");
		numRequired = xrw.getInteger("锦囊数量要求", 0);
		rewardStr = xrw.getString("奖励");
	}
	
	/**
	 * Created up front, so a blank reward cell leaves an empty MixRes rather than null.
	 */
	public MixRes reward = new MixRes();
	@Override
	public void decode() {
		if(!StringUtils.isBlank(rewardStr)) {
			reward.parse(rewardStr);
		}
	}
	 
}
