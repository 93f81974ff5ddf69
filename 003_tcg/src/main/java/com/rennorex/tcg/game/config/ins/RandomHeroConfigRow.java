/*
 * Maps one row of the random-hero config sheet to a group, star, job and several item codes, then
 * turns the equip, rune and birth-chart codes into hero attachment objects. parse fills the plain
 * fields from named columns, and decode reads the codes that parse stored, so parse has to run
 * first. Each attachment starts as an empty object and is replaced only when its code is not
 * blank.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.hero.birthchart.po.BirthChartOnPO;
import com.rennorex.tcg.game.hero.equip.po.EquipsOnPO;
import com.rennorex.tcg.game.hero.rune.po.RunesOnPO;
import com.rennorex.tcg.game.item.birthchart.CustomBirthChart;
import com.rennorex.tcg.game.item.equip.CustomEquip;
import com.rennorex.tcg.game.item.rune.CustomRune;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "随机英雄配置")
public class RandomHeroConfigRow extends ERow {
    @ApiField(note = "随机英雄分组")
    public int heroGroup;
    @ApiField(note = "星级")
    public int star;
    @ApiField(note = "职业")
    public byte job;
    @ApiField(note = "装备")
    @MongoMark
    public String equipCode;
    @ApiField(note = "符文")
    @MongoMark
    public String runeCode;
    @ApiField(note = "天赋")
    @MongoMark
    public String talentCode;
    @ApiField(note = "兽魂")
    @MongoMark
    public String birthChartCode;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        // A missing ID cell gives -1; missing group, star and job cells give 0.
        id = xrw.getInteger("ID", -1);
        heroGroup = xrw.getInteger("随机英雄分组", 0);
        star = xrw.getInteger("星级", 0);
        job = xrw.getByte("职业", (byte) 0);
        equipCode = xrw.getString("装备");
        runeCode = xrw.getString("符文");
        talentCode = xrw.getString("天赋");
        birthChartCode = xrw.getString("兽魂");
    }

    /**
     * These start as freshly built empty objects, so they are not null before decode runs or when
     * the matching code is blank.
     */
    public EquipsOnPO equip = new EquipsOnPO();
    public RunesOnPO rune = new RunesOnPO();
    public BirthChartOnPO birthChart = new BirthChartOnPO();

    @Override
    public void decode() {
        // StringUtils.isNotBlank rejects null, empty and whitespace-only codes, which leaves the
        // default object in place.
        if (StringUtils.isNotBlank(equipCode)) {
            equip = CustomEquip.genEquip(equipCode);
        }
        if (StringUtils.isNotBlank(runeCode)) {
            rune = CustomRune.genRune(runeCode);
        }
        if (StringUtils.isNotBlank(birthChartCode)) {
            birthChart = CustomBirthChart.getBirthChart(birthChartCode);
        }
    }
}
