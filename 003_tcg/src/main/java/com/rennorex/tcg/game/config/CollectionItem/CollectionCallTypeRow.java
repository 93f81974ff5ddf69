/*
 * One 藏品召唤方式 row. parse reads every column into fields and keeps the item-cost column as raw text,
 * and decode turns that text into the MixRes held in consume, so consume stays null until decode
 * has run.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CollectionCallTypeRow extends ERow {
	@ApiField(note = "ID")
	public int keyid;
	@ApiField(note = "召唤次数")
	public int rcount;
	/**
	 * Raw cost text; it is private and read only by decode.
	 */
	@ApiField(note = "道具消耗")
	private String costStr;
	@ApiField(note = "消耗召唤积分")
	public int costjf;
	@ApiField(note = "刷新时间")
	public int freshtime;
	@ApiField(note = "刷新添加次数")
	public int dayCntAdd;
	@ApiField(note = "免费次数上限")
	public int freeMax;
	@ApiField(note = "普通随机组")
	public int normalGroup;
	@ApiField(note = "奖励召唤积分")
	public int cangetJf;
	@ApiField(note = "启用脸黑")
	public boolean luckyEnabled;
	@ApiField(note = "理想品质")
	public int hopeStar;
	@ApiField(note = "不幸召唤次数上限")
	public int unluckyMax;
	@ApiField(note = "幸运星组")
	public int luckyGroupId;
	@ApiField(note = "启用保底")
	public boolean guaranteeEnabled;
	@ApiField(note = "保底品质")
	public int guaranteeStar;
	@ApiField(note = "保底星组")
	public int guaranteeGroupId;

	@ApiField(note = "防止脸白")
	public boolean unluckyEnabled;
	@ApiField(note = "幸运召唤次数上限")
	public int luckyMax;
	@ApiField(note = "不幸星组")
	public int unluckgroup;

	/**
	 * Built from costStr by decode; null before then.
	 */
	public MixRes consume;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		this.keyid = this.id;
		this.rcount = xrw.getInteger("召唤次数", 0);
		this.costStr = xrw.getString("道具消耗");
		this.costjf = xrw.getInteger("消耗召唤积分", 0);
		this.freshtime = xrw.getInteger("刷新时间", 0);
		this.dayCntAdd = xrw.getInteger("刷新添加次数", 0);
		this.freeMax = xrw.getInteger("免费次数上限", 0);
		this.normalGroup = xrw.getInteger("普通随机组", 0);
		this.cangetJf = xrw.getInteger("奖励召唤积分", 0);
		// The boolean columns default to false, so a sheet without them leaves luckyEnabled,
		// guaranteeEnabled and unluckyEnabled off.
		this.luckyEnabled = xrw.getBoolean("启用脸黑", false);
		this.hopeStar = xrw.getInteger("理想品质", 0);
		// Unlike the other integer columns, unluckyMax here and luckyMax below fall back to 1
		// rather than 0.
		this.unluckyMax = xrw.getInteger("不幸召唤次数上限", 1);
		this.luckyGroupId = xrw.getInteger("幸运星组", 0);
		this.guaranteeEnabled = xrw.getBoolean("启用保底", false);
		this.guaranteeStar = xrw.getInteger("保底品质", 0);
		this.guaranteeGroupId = xrw.getInteger("保底星组", 0);
		this.unluckyEnabled = xrw.getBoolean("防止脸白", false);
		this.luckyMax = xrw.getInteger("幸运召唤次数上限", 1);
		this.unluckgroup = xrw.getInteger("不幸星组", 0);

	}

	@Override
	public void decode() {
		// Builds a new MixRes from costStr on every call, replacing any earlier consume.
		this.consume = new MixRes(this.costStr);
	}
}
