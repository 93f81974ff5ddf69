/*
 * Holds one custom rune item entry that links an item id to a rune id, a skill group and a skill
 * count, all read as plain ints.
 */
package com.rennorex.tcg.game.config.item.rune.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "自定义符文道具")
public class CustomRuneItemRow extends ERow {

    @ApiField(note = "物品ID")
    public int itemId;

    @ApiField(note = "符文ID")
    public int runeTid;

    @ApiField(note = "技能分组")
    public int skillGroup;

    @ApiField(note = "技能数量")
    public int skillNum;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The same cell fills both the inherited id and itemId, so the two always match. Any
        // missing cell in this row defaults to 0.
        this.id = xr.getInteger("物品ID", 0);
        this.itemId = xr.getInteger("物品ID", 0);
        this.runeTid = xr.getInteger("符文ID", 0);
        this.skillGroup = xr.getInteger("技能分组", 0);
        this.skillNum = xr.getInteger("技能数量", 0);
    }

    /**
     * Nothing is left to derive, since parse already stores every field in its final form.
     */
    @Override
    public void decode() {
    }
}
