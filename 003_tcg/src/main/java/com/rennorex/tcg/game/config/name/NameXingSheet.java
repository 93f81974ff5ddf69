/*
 * Exposes the rows of this sheet, and random returns the content of one row at an index drawn by
 * XT.randomIndex from the list size.
 */
package com.rennorex.tcg.game.config.name;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.util.XT;

public class NameXingSheet extends ESheet<NameXingRow> {

    @Override
    public String getSheetName() {
        return "姓";
    }

    @Override
    protected NameXingRow buildRow() {
        return new NameXingRow();
    }

    public String random() {

        int i = XT.randomIndex(this.list.size());

        return this.list.get(i).content;
    }
}
