/*
 * Sheet of call type rows, each built empty by buildRow and filled by its own parse.
 */
package com.rennorex.tcg.game.config.res.hero.call;

import com.rennorex.tcg.game.config.ESheet;

public class HeroCallTypeSheet extends ESheet<HeroCallTypeRow> {

    @Override
    public String getSheetName() {
        return "英雄召唤";
    }

    @Override
    protected HeroCallTypeRow buildRow() {
        return new HeroCallTypeRow();
    }

}
