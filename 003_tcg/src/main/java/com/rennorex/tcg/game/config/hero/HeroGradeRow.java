/*
 * One grade (advancement) step of a hero prototype, covering its star requirement, level limit,
 * stone and gold costs, unlocked skill count and optional bonus attributes. Fields marked with
 * MongoMark are set by parse, and attr is derived by decode.
 */
package com.rennorex.tcg.game.config.hero;

import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class HeroGradeRow extends ERow {

    @MongoMark
    public int protoId;

    @MongoMark
    public String name;

    @MongoMark
    public int grade;

    @MongoMark
    public int starRequire;

    @MongoMark
    public int levelLimit;

    @MongoMark
    public int costStone;

    @MongoMark
    public long cost_m0;

    @MongoMark
    public String attrStr;

    /**
     * Stays null when attrStr is blank, so callers must check it before use.
     */
    public FightAttr attr;

    @MongoMark
    public int skillEnableNum;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID");
        protoId = xrw.getInteger("原型ID");
        grade = xrw.getInteger("阶数");
        starRequire = xrw.getInteger("升阶所需星级");
        levelLimit = xrw.getInteger("等级上限");
        costStone = xrw.getInteger("消耗进阶石");
        cost_m0 = xrw.getLong("消耗金币");
        attrStr = xrw.getString("属性");
        // Defaults to 1 enabled skill; HeroBaseRow.getSkillEnableNum caps the hero's skill count
        // with this value.
        skillEnableNum = xrw.getInteger("开启技能数", 1);
    }

    @Override
    public void decode() {
        if (!StringUtils.isBlank(attrStr)) {
            attr = new FightAttr();
            attr.parse(attrStr);
        }
    }

}
