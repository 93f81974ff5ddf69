/*
 * Binds grade rows to the sheet 图腾进阶 and adds a lookup by totem id and grade.
 */
package com.rennorex.tcg.game.config.totem.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.totem.row.TotemGradeRow;

@ApiClass(note = "图腾进阶")
public class TotemGradeSheet extends ESheet<TotemGradeRow> {

    @Override
    public String getSheetName() {
        return "图腾进阶";
    }

    @Override
    protected TotemGradeRow buildRow() {
        return new TotemGradeRow();
    }

    /**
     * Linear scan over getList; the first row matching both tid and grade wins, and null means no
     * match.
     */
    public TotemGradeRow getRow(int tid, int grade) {
        for (TotemGradeRow row : this.getList()) {
            if (row.tid == tid && row.grade == grade) {
                return row;
            }
        }
        return null;
    }
}
