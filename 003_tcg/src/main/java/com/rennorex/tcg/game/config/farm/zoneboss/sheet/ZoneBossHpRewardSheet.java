/*
 * Ties ZoneBossHpRewardRow to the ESheet base by giving the sheet's name and a new, empty row
 * object on each buildRow call.
 */
package com.rennorex.tcg.game.config.farm.zoneboss.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossHpRewardRow;

public class ZoneBossHpRewardSheet extends ESheet<ZoneBossHpRewardRow> {

    @Override
    public String getSheetName() {
        return "地区BOSS血量奖励";
    }

    @Override
    protected ZoneBossHpRewardRow buildRow() {
        return new ZoneBossHpRewardRow();
    }
}
