/*
 * Row holding a hero id and two skills, each paired with the count needed to activate it, all read
 * by column name from one sheet row.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CollectionHeroSKillRow extends ERow {

    @ApiField(note = "ID")
    public int keyid;
    @ApiField(note = "英雄原型")
    public int heroid;
    @ApiField(note = "一技能激活数量")
    public int skillCnt1;
    @ApiField(note = "一技能")
    public int skill1;
    @ApiField(note = "二技能激活数量")
    public int skillCnt2;
    @ApiField(note = "二技能")
    public int skill2;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // The ID column feeds both the inherited id and keyid; every read here passes 0 as its
        // fallback value.
        id = xrw.getInteger("ID", 0);
        keyid = id;
        heroid = xrw.getInteger("英雄原型", 0);
        skillCnt1 = xrw.getInteger("一技能激活数量", 0);
        skill1 = xrw.getInteger("一技能", 0);
        skillCnt2 = xrw.getInteger("二技能激活数量", 0);
        skill2 = xrw.getInteger("二技能", 0);
    }

    /**
     * Nothing to derive after parsing, since every field is already a plain integer.
     */
    @Override
    public void decode() {

    }

}
