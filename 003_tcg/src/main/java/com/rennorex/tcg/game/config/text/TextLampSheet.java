/*
 * Binds the marquee rows to the sheet named 系统公告 and supplies blank TextLampRow objects through
 * buildRow.
 */
package com.rennorex.tcg.game.config.text;

import com.rennorex.tcg.game.config.ESheet;

public class TextLampSheet extends ESheet<TextLampRow> {

    @Override
    public String getSheetName() {
        return "系统公告";
    }

    @Override
    protected TextLampRow buildRow() {
        return new TextLampRow();
    }
}
