/*
 * Holds one summon-count reward. parse reads the id, required call count, reward text and group,
 * and decode converts the reward text into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "精英召唤奖励")
public class EliteCallRewardRow extends ERow{

	@ApiField(note = "奖励tid")
	public int tid;
	
	@ApiField(note = "召唤次数")
	public int callTime;
	
	@ApiField(note = "奖励")
	private String rewardStr;
	
	@ApiField(note = "分组")
	public int group;
	
	public MixRes reward;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);
		this.tid = xrw.getInteger("ID", -1);
		// An empty call-count cell defaults to 1, and an empty group cell defaults to -1.
		this.callTime = xrw.getInteger("召唤次数", 1);
		this.rewardStr = xrw.getString("奖励");
		this.group = xrw.getInteger("分组", -1);
	}

	@Override
	public void decode() {
		// reward is never null after decode: a blank or null rewardStr leaves an empty MixRes and
		// skips parse.
		reward = new MixRes();
		if (StringUtils.isNotBlank(rewardStr)) {
			reward.parse(rewardStr);
		}
	}

}
