/*
 * Binds the 称号 sheet name to TitleRow and supplies a fresh TitleRow from each buildRow call.
 */
package com.rennorex.tcg.game.config.res.blog.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.blog.row.TitleRow;

@ApiClass(note = "称号")
public class TitleSheet extends ESheet<TitleRow> {
    @Override
    public String getSheetName() {
        return "称号";
    }

    @Override
    protected TitleRow buildRow() {
        return new TitleRow();
    }
}
