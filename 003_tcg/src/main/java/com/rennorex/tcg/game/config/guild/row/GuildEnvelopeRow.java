/*
 * Reads one guild envelope row: amount and currency type, envelope count, issuer reward text,
 * daily issue cap, activation item text, money cost, value, and the log text and activity task
 * ids. decode turns the two texts into MixRes objects. The two texts are treated differently when
 * their cell is blank.
 */
package com.rennorex.tcg.game.config.guild.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class GuildEnvelopeRow extends ERow {

	@ApiField(note = "红包tid")
	public int tid;
	@ApiField(note = "红包金额")
	public int amount;
	@ApiField(note = "货币类型")
	public byte mtype;
	@ApiField(note = "红包个数")
	public int redEnvelopeNum;
	@ApiField(note = "发放者奖励")
	private String issuerRewardStr;
	@ApiField(note = "每日发放次数上限")
	public int maxIssusNum;
	@ApiField(note = "激活道具")
	private String itemStr;
	@ApiField(note = "人民币消耗")
	public int rmb;
	@ApiField(note = "红包价值")
	public int value;
	@ApiField(note = "日志文本ID")
	public int tipsId;
	@ApiField(note = "公会活跃任务ID")
	public int taskId;
	public MixRes issuerReward;
	public MixRes itemConsume;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id and tid are read from the same column, so they always match.
		id = xr.getInteger("红包ID", 0);
		tid = xr.getInteger("红包ID", 0);
		amount = xr.getInteger("红包金额", 0);
		mtype = xr.getByte("货币类型", (byte) 0);
		redEnvelopeNum = xr.getInteger("红包个数", 0);
		issuerRewardStr = xr.getString("发放者奖励");
		maxIssusNum = xr.getInteger("每日发放次数上限", 0);
		itemStr = xr.getString("激活道具");
		rmb = xr.getInteger("人民币消耗", 0);
		value = xr.getInteger("红包价值", 0);
		tipsId = xr.getInteger("日志文本ID", 0);
		taskId = xr.getInteger("公会活跃任务ID", 0);
	}

	@Override
	public void decode() {
		// issuerReward is always non-null, and it stays empty when its cell is blank.
		issuerReward = new MixRes();
		if (StringUtils.isNotBlank(issuerRewardStr)) {
			issuerReward.parse(issuerRewardStr);
		}
		// itemConsume is created only when an activation item is given, so it stays null for
		// envelopes without one. A null check is what tells the two cases apart.
		if (StringUtils.isNotBlank(itemStr)) {
			itemConsume = new MixRes();
			itemConsume.parse(itemStr);
		}
	}
}
