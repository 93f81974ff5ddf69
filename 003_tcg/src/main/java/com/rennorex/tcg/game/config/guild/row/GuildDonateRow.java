/*
 * Reads one donation type, using the type column as id, with its cost text, contribution and guild
 * experience rewards, and its log text and activity task ids. decode parses the cost text into a
 * MixRes.
 */
package com.rennorex.tcg.game.config.guild.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class GuildDonateRow extends ERow {

	@ApiField(note = "捐献消耗配置")
	private String consumeStr;
	@ApiField(note = "公会贡献奖励")
	public int P2;
	@ApiField(note = "公会经验奖励")
	public int exp;
	@ApiField(note = "日志文本ID")
	public int tipsId;
	@ApiField(note = "公会活跃任务ID")
	public int taskId;
	public MixRes consume;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id uses the one-argument getInteger, while the numeric columns after it pass 0 as a
		// second argument.
		id = xr.getInteger("捐献类型");
		consumeStr = xr.getString("捐献消耗");
		P2 = xr.getInteger("公会贡献奖励", 0);
		exp = xr.getInteger("公会经验奖励", 0);
		tipsId = xr.getInteger("日志文本ID", 0);
		taskId = xr.getInteger("公会活跃任务ID", 0);
	}

	@Override
	public void decode() {
		// consume is always a new MixRes. A blank cost cell leaves it unparsed rather than null,
		// unlike the donation box reward.
		consume = new MixRes();
		if (StringUtils.isNotBlank(consumeStr)) {
			consume.parse(consumeStr);
		}
	}
}
