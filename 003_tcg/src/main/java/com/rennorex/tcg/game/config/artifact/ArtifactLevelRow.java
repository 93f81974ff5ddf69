/*
 * Holds one level of one artifact, keyed by artifactId and level. It carries the cumulative wish
 * target, the per-wish gain range, the per-wish cost, the refund item count and the flags for top
 * level and announcement. The two attribute strings are read in parse and turned into FightAttr
 * objects in decode.
 */
package com.rennorex.tcg.game.config.artifact;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class ArtifactLevelRow extends ERow {

	@ApiField(note = "神器ID")
	public int artifactId;

	@ApiField(note = "神器等级")
	public int level;

	@ApiField(note = "进度属性")
	public String attrProgressConf;

	/**
	 * Filled from the 累计总属性 column in parse, not from 进度属性.
	 */
	@ApiField(note = "进度属性")
	public String attrFullConf;

	@ApiField(note = "累计总祝福值")
	public int wishTotal;

	@ApiField(note = "单次祝福值小")
	public int wishMin;

	@ApiField(note = "单次祝福值大")
	public int wishMax;

	@ApiField(note = "最后祝福值")
	public int wishLast;

	@ApiField(note = "单次祝福消耗m0")
	public int cost_m0;

	@ApiField(note = "单次祝福消耗道具数")
	public int cost_num;

	@ApiField(note = "是否顶级")
	public boolean top;

	@ApiField(note = "重铸单次祝福返还道具数")
	public int back_num;

	@ApiField(note = "是否播报")
	public boolean needLamp;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);
		// The two keys default to -1 when the cell is missing. ArtifactLevelSheet.find matches on
		// both, so a row missing either key matches only a lookup for -1.
		artifactId = xrw.getInteger("神器ID", -1);
		level = xrw.getInteger("神器等级", -1);
		attrProgressConf = xrw.getString("进度属性");
		attrFullConf = xrw.getString("累计总属性");
		// Numeric values default to 0 and flags default to false when the cell is missing.
		wishTotal = xrw.getInteger("累计总祝福值", 0);
		wishMin = xrw.getInteger("单次祝福值小", 0);
		wishMax = xrw.getInteger("单次祝福值大", 0);
		wishLast = xrw.getInteger("最后祝福值", 0);
		cost_m0 = xrw.getInteger("单次祝福消耗m0", 0);
		cost_num = xrw.getInteger("单次祝福消耗道具数", 0);
		top = xrw.getBoolean("是否顶级", false);
		back_num = xrw.getInteger("重铸单次祝福返还道具数", 0);
		needLamp = xrw.getBoolean("是否播报", false);
	}

	/**
	 * Both attribute objects start empty and are filled only in decode. A blank config string
	 * leaves its object empty rather than null, so callers can use it without a null check.
	 */
	public FightAttr attrProgress = new FightAttr();
	public FightAttr attrFull = new FightAttr();

	/**
	 * Must run after parse, since it reads the two strings that parse sets.
	 */
	@Override
	public void decode() {
		if (!StringUtils.isBlank(attrProgressConf)) {
			attrProgress.parse(attrProgressConf);
		}
		if (!StringUtils.isBlank(attrFullConf)) {
			attrFull.parse(attrFullConf);
		}
	}
}
