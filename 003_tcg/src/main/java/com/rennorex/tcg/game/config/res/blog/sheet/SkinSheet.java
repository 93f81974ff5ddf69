/*
 * Binds the 皮肤 sheet name to SkinRow and supplies a fresh SkinRow from each buildRow call.
 */
package com.rennorex.tcg.game.config.res.blog.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.blog.row.SkinRow;

@ApiClass(note = "皮肤")
public class SkinSheet extends ESheet<SkinRow> {
    @Override
    public String getSheetName() {
        return "皮肤";
    }

    @Override
    protected SkinRow buildRow() {
        return new SkinRow();
    }
}
