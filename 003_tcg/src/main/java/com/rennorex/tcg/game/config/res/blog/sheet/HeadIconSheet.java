/*
 * Names the 头像 sheet, builds HeadIconRow objects for it, and supports lookup by unlock condition
 * or a random pick.
 */
package com.rennorex.tcg.game.config.res.blog.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.blog.row.HeadIconRow;
import com.rennorex.tcg.game.util.XT;

@ApiClass(note = "头像")
public class HeadIconSheet extends ESheet<HeadIconRow> {
    @Override
    public String getSheetName() {
        return "头像";
    }

    @Override
    protected HeadIconRow buildRow() {
        return new HeadIconRow();
    }


    /**
     * Runs a linear scan; the first row in list order matching both type and value wins, and null
     * means no row matches.
     */
    public HeadIconRow getRow(byte type, int value) {
        for (HeadIconRow row : this.list) {
            if (row.type == type && row.value == value) {
                return row;
            }
        }
        return null;
    }

    /**
     * Relies on the list already being filled.
     */
    public int random() {
        int i = XT.randomIndex(this.list.size());
        return this.list.get(i).id;
    }
}
