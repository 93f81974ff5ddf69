/*
 * Holds per-quality birth chart rules: the random attribute count, the refine and reset costs, the
 * attribute group bounds and change chances, and what devouring a chart gives back. parse stores
 * raw values. decode needs them and builds the MixRes and GroupChangeList objects that readers
 * use. The stone and gold amounts stay private and reach callers only through returnRwd.
 */
package com.rennorex.tcg.game.config.item.birthChart.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.d.GDBirthChart;
import com.rennorex.tcg.game.res.birthchart.GroupChangeList;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "命格品质")
public class BirthChartQualityRow extends ERow {
	
	@ApiField(note = "品质")
	public int quality;
	@ApiField(note = "随机属性个数")
	public int randomAttrNum;
	@ApiField(note = "单次洗练消耗")
	private String scourConsumeStr;
	@ApiField(note = "吞噬返还洗练石")
	private int stone;
	@ApiField(note = "吞噬返还金币")
	private long returnGold;
	@ApiField(note = "初始属性分组")
	public int initGroup;
	@ApiField(note = "最佳属性分组")
	public int maxGroup;
	@ApiField(note = "分组变更概率")
	private String groupChangeStr;
	@ApiField(note = "洗练属性重置消耗")
	private String resetAttrStr;
	
	public MixRes consume;
	public GroupChangeList groupChange;
	public MixRes resetConume;
	public MixRes returnRwd;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		// id and quality share the ID column, so each row is keyed by its quality.
		this.id = xr.getInteger("ID", 0);
		this.quality = xr.getInteger("ID", 0);
		this.randomAttrNum = xr.getInteger("随机属性个数", 0);
		this.scourConsumeStr = xr.getString("单次洗练消耗");
		this.stone = xr.getInteger("吞噬返还洗练石", 0);
		this.returnGold = xr.getInteger("吞噬返还金币", 0);
		this.initGroup = xr.getInteger("初始属性分组", 0);
		this.maxGroup = xr.getInteger("最佳属性分组", 0);
		this.groupChangeStr = xr.getString("分组变更概率");
		this.resetAttrStr = xr.getString("洗练属性重置消耗");
	}
	@Override
	public void decode() {
		// consume is non-null after decode, while groupChange stays null when its column is blank.
		this.consume = new MixRes();
		if(StringUtils.isNotBlank(scourConsumeStr)) {
			this.consume.parse(scourConsumeStr);
		}
		if(StringUtils.isNotBlank(groupChangeStr)) {
			this.groupChange = new GroupChangeList();
			this.groupChange.parse(groupChangeStr);
		}
		this.resetConume = new MixRes(resetAttrStr);
		
		// Two items are added, the stone one first. For example, stone 5 and gold 200 give (3,
		// STONE_TID, 5) and then (0, 0, 200); both items are added even when an amount is 0.
		this.returnRwd = new MixRes();
		this.returnRwd.addItem(new MixResItem((byte)3, GDBirthChart.STONE_TID, this.stone));	//TODO:洗练石写死了ID=100031
		this.returnRwd.addItem(new MixResItem((byte)0, 0, this.returnGold));
	}
	
}
