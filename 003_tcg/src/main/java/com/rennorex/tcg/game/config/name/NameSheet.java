/*
 * Exposes the rows of this sheet, and random returns the content of one row at an index drawn by
 * XT.randomIndex from the list size.
 */
package com.rennorex.tcg.game.config.name;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.util.XT;

public class NameSheet extends ESheet<NameRow> {
    @Override
    public String getSheetName() {
        return "完整";
    }

    @Override
    protected NameRow buildRow() {
        return new NameRow();
    }

    public String random(){

        int i = XT.randomIndex(this.list.size());

        return this.list.get(i).content;
    }
}
