/*
 * Reads only the ID column of a 头像框 row; decode has nothing to derive, so the row carries just its
 * id.
 */
package com.rennorex.tcg.game.config.res.blog.row;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "头像框")
public class HeadFrameRow extends ERow {
    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
    }

    @Override
    public void decode() {

    }
}
