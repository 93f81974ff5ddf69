/*
 * Sheet of activation item rows. buildRow returns a fresh row object for ESheet, and findItemRow
 * searches the rows that getList returns.
 */
package com.rennorex.tcg.game.config.res.elite.headframe.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.elite.headframe.row.EliteHeadFrameActiveRow;

@ApiClass(note="精英头像框激活道具")
public class EliteHeadFrameActiveSheet extends ESheet<EliteHeadFrameActiveRow> {

    @Override
    public String getSheetName() {
        return "精英头像框激活道具";
    }

    @Override
    protected EliteHeadFrameActiveRow buildRow() {
        return new EliteHeadFrameActiveRow();
    }

    /**
     * Scans getList in order and returns the first row whose headFreamId matches, even though rows
     * are keyed by item; returns null when no row names that frame.
     */
    public EliteHeadFrameActiveRow findItemRow(int headFreamId) {
        for (EliteHeadFrameActiveRow row : getList()) {
            if (row.headFreamId == headFreamId) {
                return row;
            }
        }
        return null;
    }

}
