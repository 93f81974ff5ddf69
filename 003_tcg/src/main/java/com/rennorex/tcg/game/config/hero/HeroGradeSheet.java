/*
 * Sheet of hero grade rows, which adds a lookup by prototype and grade.
 */
package com.rennorex.tcg.game.config.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "英雄进阶")
public class HeroGradeSheet extends ESheet<HeroGradeRow> {

    @Override
    public String getSheetName() {
        return "英雄进阶";
    }

    @Override
    protected HeroGradeRow buildRow() {
        return new HeroGradeRow();
    }

    /**
     * Tries an exact protoId and grade match first, then the first row of that prototype at any
     * grade, and returns null only when the prototype has no rows; for example, asking for grade 9
     * when only grades 1 to 5 exist returns the grade 1 row if it is listed first.
     */
    public HeroGradeRow find(int protoId, int grade) {
        for (HeroGradeRow row : list) {
            if (row.protoId == protoId && row.grade == grade) {
                return row;
            }
        }
        for (HeroGradeRow row : list) {
            if (row.protoId == protoId) {
                return row;
            }
        }
        return null;
    }

}
