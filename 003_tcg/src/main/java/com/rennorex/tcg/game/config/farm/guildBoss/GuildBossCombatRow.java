/*
 * Reads one guild boss stage: the boss's health and the gold and contribution that ranking pays
 * out.
 */
package com.rennorex.tcg.game.config.farm.guildBoss;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * One guild boss stage; combatNum is its number and the id.
 */
@ApiClass(note = "公会BOSS关卡")
public class GuildBossCombatRow extends ERow {

    @ApiField(note = "关卡")
    public int combatNum;
    @ApiField(note = "BOSS血量")
    public double bossHp;
    @ApiField(note = "排行奖励金币")
    public long rank_m0;
    @ApiField(note = "排行奖励贡献")
    public long rank_contribution;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("关卡", 0);
        // combatNum mirrors the id, so code that reads the stage number needs no separate column.
        this.combatNum = this.id;
        this.bossHp = xrw.getDouble("BOSS血量", 0.0);
        // Both ranking payouts are read as longs, with 0 as the fallback for each.
        this.rank_m0 = xrw.getLong("排行奖励金币", 0L);
        this.rank_contribution = xrw.getLong("排行奖励贡献", 0L);
    }
}
