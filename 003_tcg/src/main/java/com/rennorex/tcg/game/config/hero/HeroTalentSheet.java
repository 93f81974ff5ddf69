/*
 * Binds the hero talent sheet name to HeroTalentRow, supplying new HeroTalentRow instances as the
 * sheet's rows.
 */
package com.rennorex.tcg.game.config.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "英雄天赋")
public class HeroTalentSheet extends ESheet<HeroTalentRow> {

    @Override
    public String getSheetName() {
        return "英雄天赋";
    }

    @Override
    protected HeroTalentRow buildRow() {
        return new HeroTalentRow();
    }
}
