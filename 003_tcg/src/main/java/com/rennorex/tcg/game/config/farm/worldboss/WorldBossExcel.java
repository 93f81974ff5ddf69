/*
 * Binds 世界BOSS.xlsx to five sheets: the activity schedule, stage levels, damage reward pools,
 * exchange items and mall goods. The base rows name the level, exchange and mall groups, and those
 * groups select the rows of the other sheets that belong to each activity.
 */
package com.rennorex.tcg.game.config.farm.worldboss;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.worldboss.sheet.WorldBossBaseSheet;
import com.rennorex.tcg.game.config.farm.worldboss.sheet.WorldBossDamageRewardSheet;
import com.rennorex.tcg.game.config.farm.worldboss.sheet.WorldBossExchangeSheet;
import com.rennorex.tcg.game.config.farm.worldboss.sheet.WorldBossLevelSheet;
import com.rennorex.tcg.game.config.farm.worldboss.sheet.WorldBossMallSheet;

@ApiClass(note = "世界BOSS")
public class WorldBossExcel extends EExcel {

    public WorldBossBaseSheet base = new WorldBossBaseSheet();
    public WorldBossLevelSheet level = new WorldBossLevelSheet();
    public WorldBossDamageRewardSheet damageReward = new WorldBossDamageRewardSheet();
    public WorldBossExchangeSheet exchange = new WorldBossExchangeSheet();
    public WorldBossMallSheet mall = new WorldBossMallSheet();

    @Override
    public String getFileName() {
        return "世界BOSS.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        // Row times are parsed once at start by the manager, so a reload would leave them at 0.
        base.reloadEnabled = false;
        // The sheets are returned in this order. Because the flag is set inside this method, every
        // call marks base as not reloadable.
        return new ESheet[]{base, level, damageReward, exchange, mall};
    }
}
