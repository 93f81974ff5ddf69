/*
 * Holds one parsed row of the fight scene sheet as plain fields. parse reads each column by its
 * header text, and decode has nothing further to derive.
 */
package com.rennorex.tcg.game.config.scene.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "战斗场景配置")
public class FightSceneRow extends ERow {
    @ApiField(note = "功能ID")
    public int funcId;
    @ApiField(note = "最大回合数")
    public int roundMax;
    @ApiField(note = "录像保存天数")
    public int replaySaveDay;
    @ApiField(note = "是否为PVP")
    public boolean isPvP;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and funcId are read from the same "功能ID" column, so each row's id equals the funcId
        // that FightSceneSheet searches by.
        id = xr.getInteger("功能ID", 0);
        funcId = xr.getInteger("功能ID", 0);
        roundMax = xr.getInteger("最大回合数", 0);
        replaySaveDay = xr.getInteger("录像保存天数", 0);
        isPvP = xr.getBoolean("是否为PVP", false);
    }

    @Override
    public void decode() {}

}
