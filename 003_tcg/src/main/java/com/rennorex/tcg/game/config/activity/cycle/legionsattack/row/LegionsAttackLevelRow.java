/*
 * Row of the legions attack level sheet, one per stage. parse reads the room, stage number,
 * required camp and hero count, two reward texts, the monster instance ID and the level group.
 * decode converts both reward texts into MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.legionsattack.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "军团入侵关卡")
public class LegionsAttackLevelRow extends ERow {
	@ApiField(note="圣殿类型")
	public int roomId;
	@ApiField(note="第几关")
	public int combatNum;
	@ApiField(note="需包含英雄阵营")
	public byte needCamp;
	@ApiField(note="需包含该阵营英雄数量")
	public int needCount;
	@ApiField(note="奖励")
	private String rewardStr;
	@ApiField(note="首通奖励")
	private String firstRewardStr;
	@ApiField(note="怪物一方实例ID")
	public int instanceId;
	@ApiField(note="关卡分组")
	public int levelGruop;
	public MixRes reward;
	public MixRes firstReward;
	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("ID", 0);
		this.roomId = xr.getInteger("圣殿类型", 0);
		this.combatNum = xr.getInteger("第几关", 0);
		// The camp column is read as a byte with a byte default of 0, to match the byte field.
		this.needCamp = xr.getByte("需包含英雄阵营", (byte)0);
		this.needCount = xr.getInteger("需包含该阵营英雄数量", 0);
		this.rewardStr = xr.getString("奖励");
		this.firstRewardStr = xr.getString("首通奖励");
		this.instanceId = xr.getInteger("怪物一方实例ID", 0);
		this.levelGruop = xr.getInteger("关卡分组", 0);
	}
	@Override
	public void decode() {
		// Unlike the donate and exchange rows, this decode does not call super.decode(); reward
		// and firstReward are built straight from their raw strings, whether blank or not.
		this.reward = new MixRes(this.rewardStr);
		this.firstReward = new MixRes(this.firstRewardStr);
	}
}
