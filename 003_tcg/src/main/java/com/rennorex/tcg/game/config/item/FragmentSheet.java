/*
 * Names the fragment worksheet and builds one FragmentRow for each entry.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.tcg.game.config.ESheet;

/**
 * 碎片
 */
public class FragmentSheet extends ESheet<FragmentRow> {
    @Override
    public String getSheetName() {
        return "碎片";
    }

    @Override
    protected FragmentRow buildRow() {
        return new FragmentRow();
    }
}
