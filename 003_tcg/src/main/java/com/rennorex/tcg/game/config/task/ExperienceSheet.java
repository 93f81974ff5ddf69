/*
 * Maps the "历练" sheet to ExperienceRow objects through buildRow.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.tcg.game.config.ESheet;

public class ExperienceSheet extends ESheet<ExperienceRow> {
    @Override
    public String getSheetName() {
        return "历练";
    }

    @Override
    protected ExperienceRow buildRow() {
        return new ExperienceRow();
    }
}
