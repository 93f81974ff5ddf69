/*
 * Groups the three 勤学笔记 sheets (base, point and task) under the workbook 勤学笔记.xlsx. Each sheet is
 * a public field, so callers reach the loaded rows directly, for example through base.getRowByTime
 * or point.getMaxPoint.
 */
package com.rennorex.tcg.game.config.activity.cycle.diligentnote;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.diligentnote.sheet.DiligentNoteBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.diligentnote.sheet.DiligentNotePointSheet;
import com.rennorex.tcg.game.config.activity.cycle.diligentnote.sheet.DiligentNoteTaskSheet;

/**
 * 暑期大作战整体数据
 */
@ApiClass(note = "勤学笔记")
public class DiligentNoteExcel extends EExcel {
    public DiligentNoteBaseSheet base = new DiligentNoteBaseSheet();
    public DiligentNotePointSheet point = new DiligentNotePointSheet();
    public DiligentNoteTaskSheet task = new DiligentNoteTaskSheet();

    @Override
    public String getFileName() {
        return "勤学笔记.xlsx";
    }

    /**
     * Builds a new array each call from the same three sheet instances, so whatever loads them
     * fills the fields that callers read.
     */
    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{
                base
                , point
                , task
        };
    }
}
