/*
 * Groups seven rune sheets under one workbook. getFileName names the file, and each public field
 * holds one sheet instance created along with this object. getSheets hands all seven back as an
 * array in a fixed order.
 */
package com.rennorex.tcg.game.config.item.rune;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.rune.sheet.CustomRuneItemSheet;
import com.rennorex.tcg.game.config.item.rune.sheet.RuneAttrSheet;
import com.rennorex.tcg.game.config.item.rune.sheet.RuneBaseSheet;
import com.rennorex.tcg.game.config.item.rune.sheet.RuneForgeSheet;
import com.rennorex.tcg.game.config.item.rune.sheet.RuneRecastSkillTypeSheet;
import com.rennorex.tcg.game.config.item.rune.sheet.RuneSkillScoreSheet;
import com.rennorex.tcg.game.config.item.rune.sheet.RuneSkillSheet;

@ApiClass(note = "符文")
public class RuneExcel extends EExcel {

    public String getFileName() {
        return "符文.xlsx";
    }

    public RuneBaseSheet base = new RuneBaseSheet();

    public RuneAttrSheet attr = new RuneAttrSheet();

    public RuneSkillSheet skill = new RuneSkillSheet();

    public RuneSkillScoreSheet skillScore = new RuneSkillScoreSheet();

    public RuneForgeSheet forge = new RuneForgeSheet();

    public RuneRecastSkillTypeSheet recastType = new RuneRecastSkillTypeSheet();

    public CustomRuneItemSheet custom = new CustomRuneItemSheet();

    /**
     * A new array is built on every call from the current field values. A sheet field added to
     * this class is not returned unless it is also listed here.
     */
    public ESheet[] getSheets() {
        return new ESheet[] {base, attr, skill, skillScore,forge,recastType, custom};
    }

}
