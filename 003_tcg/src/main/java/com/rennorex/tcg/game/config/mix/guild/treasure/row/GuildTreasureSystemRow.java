/*
 * Reads one system-granted treasure row, taking id from the ID column and the goods ID and count
 * from their own columns. Each defaults to 0 when the cell is missing, and decode adds nothing
 * beyond the inherited step.
 */
package com.rennorex.tcg.game.config.mix.guild.treasure.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "公会宝库系统赠送奖励")
public class GuildTreasureSystemRow extends ERow {
    @ApiField(note = "商品ID")
    public int itemId;
    @ApiField(note = "数量")
    public int num;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", 0);
        itemId = xrw.getInteger("商品ID", 0);
        num = xrw.getInteger("数量", 0);
    }

    @Override
    public void decode() {
        super.decode();
    }
}
