/*
 * Groups the four prophet sanctuary sheets under one workbook file. Each sheet is a public field
 * created with the object. ProphetCallGroupRow.decode reaches callGroup's groupMap through
 * Game.config.prophet, so that field must hold this sheet instance.
 */
package com.rennorex.tcg.game.config.res.prophet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.prophet.sheet.ProphetCallGroupSheet;
import com.rennorex.tcg.game.config.res.prophet.sheet.ProphetCallTypeSheet;
import com.rennorex.tcg.game.config.res.prophet.sheet.ProphetChangeGroupSheet;
import com.rennorex.tcg.game.config.res.prophet.sheet.ProphetChangeSheet;

@ApiClass(note = "先知圣殿")
public class ProphetSanctuaryExcel extends EExcel {
    public String getFileName() {
        return "先知圣殿.xlsx";
    }

    public ProphetCallTypeSheet callType = new ProphetCallTypeSheet();
    public ProphetCallGroupSheet callGroup = new ProphetCallGroupSheet();
    public ProphetChangeSheet change = new ProphetChangeSheet();
    public ProphetChangeGroupSheet changeGroup = new ProphetChangeGroupSheet();

    public ESheet[] getSheets() {
        // Builds a new array on each call, in the order callType, callGroup, change, changeGroup.
        // The elements are the field instances themselves, so filling the sheets through this
        // array fills the public fields.
        return new ESheet[]{callType, callGroup, change, changeGroup};
    }
}
