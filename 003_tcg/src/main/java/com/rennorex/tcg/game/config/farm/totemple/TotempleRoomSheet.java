/*
 * Sheet 图腾圣殿房间 of 图腾圣殿.xlsx; its rows are TotempleRoomRow, found by room id.
 */
package com.rennorex.tcg.game.config.farm.totemple;

import com.rennorex.tcg.game.config.ESheet;

public class TotempleRoomSheet extends ESheet<TotempleRoomRow> {

    @Override
    public String getSheetName() {
        return "图腾圣殿房间";
    }

    @Override
    protected TotempleRoomRow buildRow() {
        return new TotempleRoomRow();
    }
}
