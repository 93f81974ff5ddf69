/*
 * Binds 图腾圣殿.xlsx to two sheets, loaded in this order: the rank reward sheet 图腾圣殿排行奖励, read by the
 * shared FarmRankRwdSheet, and the room sheet of camp damage coefficients.
 */
package com.rennorex.tcg.game.config.farm.totemple;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.FarmRankRwdSheet;

@ApiClass(note = "图腾圣殿")
public class TotempleExcel extends EExcel {

    public FarmRankRwdSheet rankReward = new FarmRankRwdSheet("图腾圣殿排行奖励");
    public TotempleRoomSheet room = new TotempleRoomSheet();

    @Override
    public String getFileName() {
        return "图腾圣殿.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{rankReward, room};
    }
}
