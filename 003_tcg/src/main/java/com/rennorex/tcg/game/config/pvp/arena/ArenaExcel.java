/*
 * Describes the arena workbook: its file name and six sheets, covering two robot pools, daily
 * rewards, weekly chests, season rewards and challenge rewards. getSheets returns them in a fixed
 * order. Each public field also gives direct access to one sheet, as the day and season rows use
 * through Game.config.arena.
 */
package com.rennorex.tcg.game.config.pvp.arena;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "演武场模板表组")
public class ArenaExcel extends EExcel {

    @Override
    public String getFileName() {
        return "竞技场.xlsx";
    }

    public ArenaRobotSideSheet robotSide = new ArenaRobotSideSheet();
    public ArenaRobotMsSheet robotMs = new ArenaRobotMsSheet();

    public ArenaRewardDaySheet rewardDay = new ArenaRewardDaySheet();
    public ArenaRewardWeekSheet rewardWeek = new ArenaRewardWeekSheet();
    public ArenaRewardSeasonSheet rewardSeason = new ArenaRewardSeasonSheet();

    public ArenaChallengeRewardSheet challengeReward = new ArenaChallengeRewardSheet();

    @Override
    public ESheet[] getSheets() {
        return new ESheet[] {
                this.robotSide,
                this.robotMs,
                this.rewardDay,
                this.rewardWeek,
                this.rewardSeason,
                this.challengeReward,

        };
    }

}
