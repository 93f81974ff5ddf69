/*
 * Generic row of two integer and two string slots per ID; this class gives the slots no meaning of
 * their own.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CollectionItemCommonRow extends ERow {

    @ApiField(note = "ID")
    public int key;
    @ApiField(note = "值1")
    public int p1;
    @ApiField(note = "值2")
    public int p2;
    @ApiField(note = "值3")
    public String p3;
    @ApiField(note = "值4")
    public String p4;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // ID is copied into key, and none of these reads passes a fallback; with no decode
        // override, p3 and p4 stay raw strings.
        id = xrw.getInteger("ID");
        key = id;
        p1 = xrw.getInteger("值1");
        p2 = xrw.getInteger("值2");
        p3 = xrw.getString("值3");
        p4 = xrw.getString("值4");
    }

}
