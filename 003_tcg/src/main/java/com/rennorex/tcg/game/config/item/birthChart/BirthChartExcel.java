/*
 * Groups the eleven sheets of the birth chart workbook into one object. Each sheet is a public
 * field created when the object is built. getSheets hands all of them back as one array, so
 * callers read typed sheets through the fields while generic code works through the array.
 * getFileName names the workbook.
 */
package com.rennorex.tcg.game.config.item.birthChart;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.sheet.BirthChartBaseSheet;
import com.rennorex.tcg.game.config.item.birthChart.sheet.BirthChartExpSheet;
import com.rennorex.tcg.game.config.item.birthChart.sheet.BirthChartGradeSheet;
import com.rennorex.tcg.game.config.item.birthChart.sheet.BirthChartLevelAttrSheet;
import com.rennorex.tcg.game.config.item.birthChart.sheet.BirthChartLevelSkillSheet;
import com.rennorex.tcg.game.config.item.birthChart.sheet.BirthChartMallSheet;
import com.rennorex.tcg.game.config.item.birthChart.sheet.BirthChartPosSheet;
import com.rennorex.tcg.game.config.item.birthChart.sheet.BirthChartProtoSheet;
import com.rennorex.tcg.game.config.item.birthChart.sheet.BirthChartQualitySheet;
import com.rennorex.tcg.game.config.item.birthChart.sheet.BirthChartRandomAttrSheet;
import com.rennorex.tcg.game.config.item.birthChart.sheet.BirthChartSuitSheet;

@ApiClass(note = "命格")
public class BirthChartExcel extends EExcel {

	@Override
	public String getFileName() {
		return "命格.xlsx";
	}
	
	/**
	 * getSheets returns these very objects rather than copies, so a sheet reached through the
	 * array is the one held in its field.
	 */
	public BirthChartBaseSheet base = new BirthChartBaseSheet();			//命格基础
	public BirthChartQualitySheet quality = new BirthChartQualitySheet();	//命格品质
	public BirthChartProtoSheet proto = new BirthChartProtoSheet();			//命格原型
	public BirthChartPosSheet pos = new BirthChartPosSheet();				//命格栏位
	public BirthChartExpSheet exp = new BirthChartExpSheet();				//命格升级经验
	public BirthChartLevelAttrSheet levelAttr = new BirthChartLevelAttrSheet();		//命格升级属性
	public BirthChartLevelSkillSheet levelSkill = new BirthChartLevelSkillSheet();	//命格升级技能
	public BirthChartRandomAttrSheet randomAttr = new BirthChartRandomAttrSheet();	//命格随机属性
	public BirthChartSuitSheet suit = new BirthChartSuitSheet();			//命格套装
	public BirthChartMallSheet mall = new BirthChartMallSheet();			//命格商店
	public BirthChartGradeSheet grade = new BirthChartGradeSheet();			//命格进阶
	
	/**
	 * Lists every sheet field in declaration order; a new sheet field must also be added here, or
	 * getSheets will not return it.
	 */
	@Override
	public ESheet<?>[] getSheets() {
		return new ESheet<?>[] {
				this.base, this.quality, this.proto, this.pos, this.exp, this.levelAttr, this.levelSkill,
				this.randomAttr, this.suit, this.mall, this.grade,
		};
	}

}
