/*
 * Recycling row: for one size, quality and level it carries a reward string, which decode turns
 * into a MixRes.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CollectionItemRecRow extends ERow {

    @ApiField(note = "ID")
    public int keyid;
    @ApiField(note = "藏品大小")
    public byte ctype;
    @ApiField(note = "藏品品质")
    public byte qua;
    @ApiField(note = "藏品等级")
    public int lvl;
    @ApiField(note = "回收获得其它")
    public String itmstr;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", 0);
        keyid = id;
        // Size and quality fall back to 1, while level and the reward string pass no fallback.
        ctype = xrw.getByte("藏品大小", (byte) 1);
        qua = xrw.getByte("藏品品质", (byte) 1);
        lvl = xrw.getInteger("藏品等级");
        itmstr = xrw.getString("回收获得其它");
    }

    /**
     * Null until decode runs; it is then built from itmstr, so it reflects the string as it stood
     * at that moment.
     */
    public MixRes reward;

    @Override
    public void decode() {
        // The raw itmstr is kept alongside the parsed reward.
        reward = new MixRes(itmstr);
    }

}
