/*
 * Row of the legions attack exchange sheet. parse reads the id, reward text, purchase limit, cost
 * text and exchange group, and decode converts the reward and cost texts into MixRes values.
 */
package com.rennorex.tcg.game.config.activity.cycle.legionsattack.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "军团入侵兑换奖励")
public class LegionsAttackExchangeRow extends ERow {

	@ApiField(note="奖励")
	private String rewardStr;
	@ApiField(note="限购")
	public int limitNum;
	@ApiField(note="消耗")
	private String consumeStr;
	@ApiField(note="兑换分组")
	public int exchangeGroup;
	public MixRes reward;
	public MixRes consume;
	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("ID", 0);
		this.rewardStr = xr.getString("奖励");
		this.limitNum = xr.getInteger("限购", 0);
		this.consumeStr = xr.getString("消耗");
		this.exchangeGroup = xr.getInteger("兑换分组", 0);
	}
	@Override
	public void decode() {
		super.decode();
		// The base decode runs first; both strings then go to MixRes with no blank check.
		this.reward = new MixRes(this.rewardStr);
		this.consume = new MixRes(this.consumeStr);
	}
}
