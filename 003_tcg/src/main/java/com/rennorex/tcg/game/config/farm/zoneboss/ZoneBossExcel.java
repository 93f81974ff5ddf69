/*
 * Describes the zone boss workbook: six sheets held as fields, with the workbook's file name.
 * getSheets hands all six out together. The rank sheet is the shared farm rank reward type, given
 * its own sheet name here. Before returning the array, getSheets also switches off reloading for
 * the base sheet.
 */
package com.rennorex.tcg.game.config.farm.zoneboss;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.FarmRankRwdSheet;
import com.rennorex.tcg.game.config.farm.zoneboss.sheet.ZoneBossBaseSheet;
import com.rennorex.tcg.game.config.farm.zoneboss.sheet.ZoneBossBuffSheet;
import com.rennorex.tcg.game.config.farm.zoneboss.sheet.ZoneBossCombatSheet;
import com.rennorex.tcg.game.config.farm.zoneboss.sheet.ZoneBossDamageSheet;
import com.rennorex.tcg.game.config.farm.zoneboss.sheet.ZoneBossHpRewardSheet;

@ApiClass(note = "地区BOSS")
public class ZoneBossExcel extends EExcel {

    public ZoneBossBaseSheet base = new ZoneBossBaseSheet();
    public ZoneBossCombatSheet combat = new ZoneBossCombatSheet();
    public ZoneBossDamageSheet damage = new ZoneBossDamageSheet();
    /**
     * Rank rewards; the 类型 column holds the combat row's rankGroup.
     */
    public FarmRankRwdSheet rank = new FarmRankRwdSheet("地区BOSS排行奖励");
    public ZoneBossBuffSheet buff = new ZoneBossBuffSheet();
    public ZoneBossHpRewardSheet hp = new ZoneBossHpRewardSheet();

    @Override
    public String getFileName() {
        return "地区BOSS.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        // Row times are parsed once at start by the manager, so a reload would leave them at 0.
        base.reloadEnabled = false;
        // The array follows the field order. Each call builds a new array over the same sheet
        // objects.
        return new ESheet[]{base, combat, damage, rank, buff, hp};
    }
}
