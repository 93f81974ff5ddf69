/*
 * Sheet of hero level rows, with lookups by level and a search for the highest level allowed by a
 * given grade and star.
 */
package com.rennorex.tcg.game.config.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "英雄升级")
public class HeroLevelSheet extends ESheet<HeroLevelRow> {

    @Override
    public String getSheetName() {
        return "英雄升级";
    }

    @Override
    protected HeroLevelRow buildRow() {
        return new HeroLevelRow();
    }

    /**
     * Works because each row's id equals its level.
     */
    public HeroLevelRow getByLevel(int level) {
        return get(level);
    }

    /**
     * Returns the highest level among the rows that need exactly this grade and star, or 1 if none
     * match; for example, rows with levels 10 and 20 at grade 2 and star 3 give 20. The grade
     * argument comes before star.
     */
    public int getMaxLvlByStarAndGrade(int grade, int star) {
        int lvl = 1;
        for (HeroLevelRow row : list) {
            if (row.gradeRequire == grade && row.starRequire == star) {
                if (row.level > lvl) {
                    lvl = row.level;
                }
            }
        }
        return lvl;
    }

}
