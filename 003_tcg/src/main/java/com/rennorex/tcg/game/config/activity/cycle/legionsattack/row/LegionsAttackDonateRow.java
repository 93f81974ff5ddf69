/*
 * Row of the legions attack donate sheet. parse reads the id, points, reward text, donate group,
 * reward type and top-up amount, and decode turns the reward text into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.legionsattack.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "军团入侵捐献分组")
public class LegionsAttackDonateRow extends ERow {

	@ApiField(note="积分")
	public int point;
	@ApiField(note="奖励")
	private String rewardStr;
	@ApiField(note="捐献分组")
	public int donateGroup;
	@ApiField(note="奖励类型")
	public int type;
	@ApiField(note="充值额度")
	public int rmb;
	public MixRes reward;
	public MixRes consume;
	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("ID", 0);
		this.point = xr.getInteger("积分", 0);
		this.rewardStr = xr.getString("奖励");
		this.donateGroup = xr.getInteger("捐献分组", 0);
		this.type = xr.getInteger("奖励类型", 0);
		this.rmb = xr.getInteger("充值额度", 0);
	}
	@Override
	public void decode() {
		super.decode();
		// super.decode() runs first, then the reward cell is handed to MixRes with no blank check.
		this.reward = new MixRes(this.rewardStr);
	}
}
