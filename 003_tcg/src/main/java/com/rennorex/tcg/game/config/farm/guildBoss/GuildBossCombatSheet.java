package com.rennorex.tcg.game.config.farm.guildBoss;

import com.rennorex.tcg.game.config.ESheet;

public class GuildBossCombatSheet extends ESheet<GuildBossCombatRow> {

    @Override
    public String getSheetName() {
        return "公会BOSS关卡";
    }

    @Override
    protected GuildBossCombatRow buildRow() {
        return new GuildBossCombatRow();
    }

    /**
     * The stage with this number, or null after the last one.
     */
    public GuildBossCombatRow find(int combatNum) {
        return get(combatNum);
    }
}
