/*
 * Names the 冒险形象 sheet, builds AvatarRow objects for it, and offers lookups over the loaded rows.
 */
package com.rennorex.tcg.game.config.res.blog.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.blog.row.AvatarRow;
import com.rennorex.tcg.game.util.XT;

@ApiClass(note = "冒险形象")
public class AvatarSheet extends ESheet<AvatarRow> {
    @Override
    public String getSheetName() {
        return "冒险形象";
    }

    @Override
    protected AvatarRow buildRow() {
        return new AvatarRow();
    }

    /**
     * Scans the rows in list order and returns the first one whose type and value both match, or
     * null when none does.
     */
    public AvatarRow getRow(byte type, int value) {
        for (AvatarRow row : this.list) {
            if (row.type == type && row.value == value) {
                return row;
            }
        }
        return null;
    }

    /**
     * Gets an index from XT.randomIndex over the list size and returns that row's id, so rows must
     * already be loaded.
     */
    public int random() {
        int i = XT.randomIndex(this.list.size());
        return this.list.get(i).id;
    }
}
