/*
 * Sheet of head frame level bands. buildRow gives ESheet a fresh row, and findRow picks the band
 * that covers a frame and level.
 */
package com.rennorex.tcg.game.config.res.elite.headframe.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.elite.headframe.row.EliteHeadFrameRow;

@ApiClass(note="精英头像框")
public class EliteHeadFrameSheet extends ESheet<EliteHeadFrameRow> {

    @Override
    public String getSheetName() {
        return "精英头像框";
    }

    @Override
    protected EliteHeadFrameRow buildRow() {
        return new EliteHeadFrameRow();
    }

    /**
     * Returns the first row in list order that has the same frame id and covers level at both ends
     * inclusive. For example, a band 1 to 10 matches levels 1 and 10 but not 11; the result is
     * null when no band covers the level.
     */
    public EliteHeadFrameRow findRow(int headFrameId, int level) {
        for (EliteHeadFrameRow row : getList()) {
            if (headFrameId == row.headFreamId && level >= row.startLevel && level <= row.endLevel) {
                return row;
            }
        }
        return null;
    }

}
