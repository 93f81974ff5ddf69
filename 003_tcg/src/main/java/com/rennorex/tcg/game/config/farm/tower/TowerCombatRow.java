/*
 * Reads one 玲珑塔关卡 row: a floor number and the enemy side instance fought there.
 */
package com.rennorex.tcg.game.config.farm.tower;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * One tower floor; the id is the floor number.
 */
@ApiClass(note = "玲珑塔关卡")
public class TowerCombatRow extends ERow {

    @ApiField(note = "敌方一方实例")
    public int sideInstanceIdB;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Using the floor number as the id lets TowerCombatSheet.find look floors up directly.
        this.id = xrw.getInteger("层数", 0);
        this.sideInstanceIdB = xrw.getInteger("敌方一方实例", 0);
    }
}
