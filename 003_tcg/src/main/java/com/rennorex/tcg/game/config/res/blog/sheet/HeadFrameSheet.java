/*
 * Names the 头像框 sheet, builds HeadFrameRow objects for it, and lets callers draw a random frame
 * id.
 */
package com.rennorex.tcg.game.config.res.blog.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.blog.row.HeadFrameRow;
import com.rennorex.tcg.game.util.XT;

@ApiClass(note = "头像框")
public class HeadFrameSheet extends ESheet<HeadFrameRow> {
    @Override
    public String getSheetName() {
        return "头像框";
    }

    @Override
    protected HeadFrameRow buildRow() {
        return new HeadFrameRow();
    }

    /**
     * Returns the id of the row at the index XT.randomIndex gives for the current list size.
     */
    public int random() {
        int i = XT.randomIndex(this.list.size());
        return this.list.get(i).id;
    }
}
