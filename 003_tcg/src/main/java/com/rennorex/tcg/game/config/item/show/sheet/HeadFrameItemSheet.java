/*
 * Names the worksheet 头像框激活道具 as the tab to read and makes a new, empty HeadFrameItemRow whenever
 * the ESheet base class asks buildRow for one.
 */
package com.rennorex.tcg.game.config.item.show.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.show.row.HeadFrameItemRow;

@ApiClass(note = "头像框激活道具")
public class HeadFrameItemSheet extends ESheet<HeadFrameItemRow> {

    @Override
    public String getSheetName() {
        return "头像框激活道具";
    }

    @Override
    protected HeadFrameItemRow buildRow() {
        return new HeadFrameItemRow();
    }

}
