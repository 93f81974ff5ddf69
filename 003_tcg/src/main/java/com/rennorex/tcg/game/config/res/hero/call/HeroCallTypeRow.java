/*
 * One hero call type. parse maps each column to a field, and decode turns the star group text into
 * config. Blank numbers default to 0 and blank flags to false, except times, unluckyMax and
 * luckyMax, which default to 1. Both id and tid read the same call type column, so a row's id
 * always equals its tid.
 */
package com.rennorex.tcg.game.config.res.hero.call;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.res.hero.call.StarGroupList;

@ApiClass(note = "英雄召唤")
public class HeroCallTypeRow extends ERow
{
	@ApiField(note = "召唤类型")
	public int tid;
	@ApiField(note = "召唤次数")
	public int times;
	@ApiField(note = "VIP要求")
	public int vipRequired;
	@ApiField(note = "消耗道具ID")
	public int propId;
	@ApiField(note = "消耗道具数量")
	public int propNum;
	@ApiField(note = "消耗友情点")
	public int friendship;
	@ApiField(note = "消耗元宝", description = "这是备选消耗方案，只有在首选消耗不满足条件时，才使用备选的消耗")
	public long m1;
	@ApiField(note = "元宝送经验")
	public long m1Exp;
	@ApiField(note = "消耗召唤积分")
	public int points;
	@ApiField(note = "允许混合抽")
	public boolean allowMix;
	@ApiField(note = "混合抽单次元宝价格")
	public int m1Mix;
	@ApiField(note = "免费刷新间隔", description = "秒")
	public int refreshInterval;
	@ApiField(note = "免费次数上限")
	public int freeMax;
	@ApiField(note = "奖励召唤积分")
	public int pointsReward;
	@ApiField(note = "星组配置")
	public String configStr;
	@ApiField(note = "启用脸黑")
	public boolean luckyEnabled;
	@ApiField(note = "理想星级")
	public int hopeStar;
	@ApiField(note = "不幸召唤次数上限")
	public int unluckyMax;
	@ApiField(note = "幸运星组")
	public int luckyGroupId;
	@ApiField(note = "启用保底")
	public boolean guaranteeEnabled;
	@ApiField(note = "保底星级")
	public int guaranteeStar;
	@ApiField(note = "保底星组")
	public int guaranteeGroupId;
	@ApiField(note = "启用脸白")
	public boolean unluckyEnabled;
	@ApiField(note = "幸运召唤次数上限")
	public int luckyMax;
	@ApiField(note = "不幸星组")
	public int unluckyGroupId;

	@Override
	public void parse(XSSFRowWrap xrw)
	{
		super.parse(xrw);
		this.id = xrw.getInteger("召唤类型", 0);
		this.tid = xrw.getInteger("召唤类型", 0);
		this.vipRequired = xrw.getInteger("VIP要求", 0);
		// A blank cell counts as a single call, not zero calls.
		this.times = xrw.getInteger("召唤次数", 1);
		this.propId = xrw.getInteger("消耗道具ID", 0);
		this.propNum = xrw.getInteger("消耗道具数量", 0);
		this.friendship = xrw.getInteger("消耗友情点", 0);
		this.m1 = xrw.getLong("消耗元宝", 0L);
		this.m1Exp = xrw.getLong("元宝送经验", 0L);
		this.points = xrw.getInteger("消耗召唤积分", 0);
		this.allowMix = xrw.getBoolean("允许混合抽", false);
		this.m1Mix = xrw.getInteger("混合抽单次元宝价格", 0);
		this.refreshInterval = xrw.getInteger("免费刷新间隔", 0);
		this.freeMax = xrw.getInteger("免费次数上限", 0);
		this.pointsReward = xrw.getInteger("奖励召唤积分", 0);
		// Unlike the other columns, this one is read with no default; decode later passes the raw
		// text to config unchanged.
		this.configStr = xrw.getString("星组配置");
		this.luckyEnabled = xrw.getBoolean("启用脸黑", false);
		this.hopeStar = xrw.getInteger("理想星级", 0);
		this.unluckyMax = xrw.getInteger("不幸召唤次数上限", 1);
		this.luckyGroupId = xrw.getInteger("幸运星组", 0);
		this.guaranteeEnabled = xrw.getBoolean("启用保底", false);
		this.guaranteeStar = xrw.getInteger("保底星级", 0);
		this.guaranteeGroupId = xrw.getInteger("保底星组", 0);
		this.unluckyEnabled = xrw.getBoolean("启用脸白", false);
		this.luckyMax = xrw.getInteger("幸运召唤次数上限", 1);
		this.unluckyGroupId = xrw.getInteger("不幸星组", 0);
	}
	
	/**
	 * Parse only stores the raw text in configStr and never fills this list, so it stays empty
	 * until decode runs.
	 */
	public StarGroupList config = new StarGroupList();
	
	@Override
	public void decode()
	{
		// Must run after parse, since it depends on configStr.
		config.parse(configStr);
	}

}
