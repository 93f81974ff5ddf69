/*
 * Describes one grade-up step for a birth chart template: which template it applies to, which
 * template it consumes and how many copies, the grade reached and the experience returned. parse
 * keeps the material and attribute columns as raw strings. decode, which must run after parse,
 * turns them into the public consume and attr objects.
 */
package com.rennorex.tcg.game.config.item.birthChart.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "命格进阶")
public class BirthChartGradeRow extends ERow {

	@ApiField(note = "命格ID")
	public int birthchartTid;
	@ApiField(note = "消耗指定命格")
	public int costBirthchartTid;
	@ApiField(note = "消耗指定命格数量")
	public int costBirthchartTidNum;
	@ApiField(note = "消耗材料")
	private String consumeStr;
	@ApiField(note = "阶数")
	public int grade;
	@ApiField(note = "进阶属性")
	private String attrStr;
	@ApiField(note = "返还经验")
	public int gradeBackExp;
	
	@ApiField(note = "需要消耗的其他材料")
	public MixRes consume;
	@ApiField(note = "进阶属性")
	public FightAttr attr;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("ID", 0);
		this.birthchartTid = xr.getInteger("命格ID", 0);
		this.costBirthchartTid = xr.getInteger("消耗指定命格", 0);
		this.costBirthchartTidNum = xr.getInteger("消耗指定命格数量", 0);
		this.consumeStr = xr.getString("消耗材料");
		this.grade = xr.getInteger("阶数", 0);
		this.attrStr = xr.getString("进阶属性");
		this.gradeBackExp = xr.getInteger("返还经验", 0);
	}
	
	@Override
	public void decode() {
		// The raw strings are private, so callers see only these decoded forms.
		this.consume = new MixRes(this.consumeStr);
		this.attr = new FightAttr(this.attrStr);
	}

}
