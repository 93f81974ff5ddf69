/*
 * Maps the "成就" sheet to AchievementRow objects through buildRow.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.tcg.game.config.ESheet;

public class AchievementSheet extends ESheet<AchievementRow> {
    @Override
    public String getSheetName() {
        return "成就";
    }

    @Override
    protected AchievementRow buildRow() {
        return new AchievementRow();
    }
}
