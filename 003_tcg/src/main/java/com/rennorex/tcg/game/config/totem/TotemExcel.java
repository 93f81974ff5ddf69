/*
 * Describes the totem workbook: its file name and three sheets for base data, infusion levels and
 * grade advancement, each created once as a field.
 */
package com.rennorex.tcg.game.config.totem;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.totem.sheet.TotemBaseSheet;
import com.rennorex.tcg.game.config.totem.sheet.TotemGradeSheet;
import com.rennorex.tcg.game.config.totem.sheet.TotemLevelSheet;

@ApiClass(note = "图腾表")
public class TotemExcel extends EExcel {

    @Override
    public String getFileName() {
        return "图腾.xlsx";
    }

    /**
     * 基础
     */
    @ApiField(note = "图腾基础")
    public TotemBaseSheet base = new TotemBaseSheet();
    /**
     * 注能
     */
    @ApiField(note = "图腾注能")
    public TotemLevelSheet level = new TotemLevelSheet();
    /**
     * 进阶
     */
    @ApiField(note = "图腾进阶")
    public TotemGradeSheet grade = new TotemGradeSheet();

    @Override
    public ESheet[] getSheets() {
        // Rebuilt on each call from the current field values, in the order base, level, grade, so
        // reassigning a field changes what later calls return.
        return new ESheet[]{
                base,
                level,
                grade
        };
    }
}
