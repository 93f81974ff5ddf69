/*
 * Binds "任务.xlsx" to nine sheets. Each sheet sits in its own public field, so callers reach a
 * table directly, for example mainline or dailyBox.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "任务")
public class TaskExcel extends EExcel {

    @Override
    public String getFileName() {
        return "任务.xlsx";
    }

    public TaskLibSheet lib = new TaskLibSheet();
    public HistorySheet history = new HistorySheet();
    public MainlineSheet mainline = new MainlineSheet();
    public TaskDailySheet daily = new TaskDailySheet();
    public TaskDailyBoxSheet dailyBox = new TaskDailyBoxSheet();
    public TaskWeeklySheet weekly = new TaskWeeklySheet();
    public TaskWeeklyBoxSheet weeklyBox = new TaskWeeklyBoxSheet();
    public AchievementSheet achievement = new AchievementSheet();
    public ExperienceSheet experience = new ExperienceSheet();

    @Override
    public ESheet[] getSheets() {
        // Returns the field instances themselves in a fixed order. A sheet added as a field must
        // also be listed here to appear in this array.
        return new ESheet[]{
                lib,
                history,
                mainline,
                daily,
                dailyBox,
                weekly,
                weeklyBox,
                achievement,
                experience
        };
    }
}
