/*
 * Groups the nine country-war sheets into one workbook with its file name: camps, cities, random
 * rewards, random shop, ranking rewards, special items, camp attributes, fame tasks and fame
 * rewards. Each sheet is a public field created with the workbook, so callers reach the same
 * instances directly that getSheets hands out.
 */
package com.rennorex.tcg.game.config.cw;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.cw.sheet.CwCampAttrSheet;
import com.rennorex.tcg.game.config.cw.sheet.CwCampSheet;
import com.rennorex.tcg.game.config.cw.sheet.CwCitySheet;
import com.rennorex.tcg.game.config.cw.sheet.CwMallSheet;
import com.rennorex.tcg.game.config.cw.sheet.CwRandomRwdSheet;
import com.rennorex.tcg.game.config.cw.sheet.CwRankRwdSheet;
import com.rennorex.tcg.game.config.cw.sheet.CwSpecialItemSheet;
import com.rennorex.tcg.game.config.cw.sheet.CwTaskRwdSheet;
import com.rennorex.tcg.game.config.cw.sheet.CwTaskSheet;

@ApiClass(note = "国战")
public class CountryWarExcel extends EExcel {

    @ApiField(note = "国战阵营")
    public CwCampSheet camp = new CwCampSheet();
    @ApiField(note = "国战城池")
    public CwCitySheet city = new CwCitySheet();
    @ApiField(note = "国战随机奖励")
    public CwRandomRwdSheet randomRwd = new CwRandomRwdSheet();
    @ApiField(note = "国战随机商店")
    public CwMallSheet mall = new CwMallSheet();
    @ApiField(note = "国战排行榜奖励")
    public CwRankRwdSheet rank = new CwRankRwdSheet();
    @ApiField(note = "国战特殊道具")
    public CwSpecialItemSheet item = new CwSpecialItemSheet();
    @ApiField(note = "国战阵营属性")
    public CwCampAttrSheet attr = new CwCampAttrSheet();
    @ApiField(note = "国战名望任务")
    public CwTaskSheet task = new CwTaskSheet();
    @ApiField(note = "国战名望奖励")
    public CwTaskRwdSheet taskRwd = new CwTaskRwdSheet();

    @Override
    public String getFileName() {
        return "国战.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        // Lists every sheet field in declaration order. A sheet added as a field must also be
        // added here, or it is left out of the array that getSheets returns.
        return new ESheet[]{camp, city, randomRwd, mall, rank, item, attr, task, taskRwd};
    }

}
