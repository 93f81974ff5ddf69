/*
 * Row that maps a collection item's size and quality to an isgood value.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CollectionIshopeRow extends ERow {

    @ApiField(note = "ID")
    public int keyid;
    @ApiField(note = "藏品大小")
    public byte ctype;
    @ApiField(note = "藏品品质")
    public byte quality;
    @ApiField(note = "藏品好坏")
    public int isgood;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Unlike the reads below, this one passes no fallback; size, quality and isgood fall back
        // to 1.
        id = xrw.getInteger("ID");
        keyid = id;
        ctype = xrw.getByte("藏品大小", (byte) 1);
        quality = xrw.getByte("藏品品质", (byte) 1);
        isgood = xrw.getInteger("藏品好坏", 1);

    }

    /**
     * Nothing to derive after parsing.
     */
    @Override
    public void decode() {

    }

}
