/*
 * Binds the hero skill sheet to HeroSkillRow. Once loading ends, it makes sure a basic attack row
 * with id -1 exists, inserting a built-in one when the sheet has none.
 */
package com.rennorex.tcg.game.config.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "英雄技能")
public class HeroSkillSheet extends ESheet<HeroSkillRow> {
    public static final int DEFAULT_ATTACK_ID = -1;

    @Override
    public String getSheetName() {
        return "英雄技能";
    }

    @Override
    protected HeroSkillRow buildRow() {
        return new HeroSkillRow();
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        HeroSkillRow attack = get(DEFAULT_ATTACK_ID);
        if (attack == null) {
            create(getDefaultAttack());
        }
    }

    /**
     * Fields are set directly instead of through parse, so fields not set here keep Java defaults;
     * protoId stays 0 rather than matching the id. decode then builds the effect from its code.
     */
    private static HeroSkillRow getDefaultAttack() {
        HeroSkillRow row = new HeroSkillRow();
        row.id = DEFAULT_ATTACK_ID;
        row.type = 0;
        row.name = "预设普攻";
        row.cd = 0;
        row.unlockRound = 0;
        row.tarNum = 1;
        row.tarScope = 0;
        row.cSpecial = (byte) 1;
        row.effectType = 1;
        row.effectCfgCode = "src=1&a=3&n=1&coef=2000&offset=10";
        row.playTime = 1000;
        row.playWithTarget = false;
        row.remainSegment = 0;
        row.decode();
        return row;
    }
}
