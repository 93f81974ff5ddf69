/*
 * Sheet of translated library text. tt returns the txt of the row with the given id, or
 * txtWhenNull when no row has that id.
 */
package com.rennorex.tcg.game.config.i18n;

import com.rennorex.tcg.game.config.ESheet;

public class TextSheet extends ESheet<TextRow> {
    @Override
    public String getSheetName() {
        return "文本库";
    }

    @Override
    protected TextRow buildRow() {
        return new TextRow();
    }

    public String tt(Integer id, String txtWhenNull) {
        TextRow r = get(id);
        if (r == null) {
            return txtWhenNull;
        } else {
            return r.txt;
        }
    }

}
