/*
 * Groups five hero back sheets under one workbook file name. Each sheet is a field created along
 * with the object, and getSheets returns those same five objects.
 */
package com.rennorex.tcg.game.config.res.hero.back;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.back.sheet.HeroBackConsumeSheet;
import com.rennorex.tcg.game.config.res.hero.back.sheet.HeroBackDogNumSheet;
import com.rennorex.tcg.game.config.res.hero.back.sheet.HeroBackGradeSheet;
import com.rennorex.tcg.game.config.res.hero.back.sheet.HeroBackLevelSheet;
import com.rennorex.tcg.game.config.res.hero.back.sheet.HeroBackStarSheet;

@ApiClass(note="英雄回退")
public class HeroBackExcel extends EExcel {

    public String getFileName() {
        return "英雄回退.xlsx";
    }

    public HeroBackConsumeSheet consume = new HeroBackConsumeSheet();

    public HeroBackStarSheet star = new HeroBackStarSheet();

    public HeroBackLevelSheet level = new HeroBackLevelSheet();

    public HeroBackGradeSheet grade = new HeroBackGradeSheet();

    public HeroBackDogNumSheet dogNum = new HeroBackDogNumSheet();

    /**
     * Array order follows the field order: consume, star, level, grade, then dogNum. A new array
     * is built on every call.
     */
    public ESheet[] getSheets() {
        return new ESheet[] { consume, star, level, grade, dogNum };
    }

}
