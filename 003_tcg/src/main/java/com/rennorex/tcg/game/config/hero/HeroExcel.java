/*
 * Groups the hero workbook's five sheets (base, level, grade, skill and talent) so the loader can
 * read them from one file.
 */
package com.rennorex.tcg.game.config.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "英雄相关的表")
public class HeroExcel extends EExcel {

    public String getFileName() {
        return "英雄.xlsx";
    }

    public HeroBaseSheet base = new HeroBaseSheet();

    public HeroLevelSheet level = new HeroLevelSheet();

    public HeroGradeSheet grade = new HeroGradeSheet();

    public HeroSkillSheet skill = new HeroSkillSheet();

    public HeroTalentSheet talent = new HeroTalentSheet();

    /**
     * Builds a new array on each call, listing the same five sheet instances in a fixed order.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{base, level, grade, skill, talent};
    }

}
