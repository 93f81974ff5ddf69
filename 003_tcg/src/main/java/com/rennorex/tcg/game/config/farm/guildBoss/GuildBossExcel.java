/*
 * Binds 公会BOSS.xlsx to its single stage sheet, exposed as combat so callers can find a stage by
 * number through GuildBossCombatSheet.find.
 */
package com.rennorex.tcg.game.config.farm.guildBoss;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "公会BOSS")
public class GuildBossExcel extends EExcel {

    public GuildBossCombatSheet combat = new GuildBossCombatSheet();

    @Override
    public String getFileName() {
        return "公会BOSS.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{combat};
    }
}
