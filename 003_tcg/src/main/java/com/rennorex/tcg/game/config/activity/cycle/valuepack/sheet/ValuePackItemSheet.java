/*
 * Configuration sheet of value-pack items, looked up by tab and by how many purchases a player has
 * already made in that tab.
 */
package com.rennorex.tcg.game.config.activity.cycle.valuepack.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.valuepack.row.ValuePackItemRow;

@ApiClass(note = "超值礼包商品")
public class ValuePackItemSheet extends ESheet<ValuePackItemRow> {
    @Override
    public String getSheetName() {
        return "超值礼包商品";
    }

    @Override
    protected ValuePackItemRow buildRow() {
        return new ValuePackItemRow();
    }

    // Rows are ordered from 1; returns the item following purchaseNum purchases in the tab
    public ValuePackItemRow getRow(int tab, int purchaseNum) {
        // This is a linear scan: purchaseNum 0 matches order 1, and purchaseNum 2 matches order 3.
        // The result is null once purchases pass the tab's last order, or when the tab is unknown.
        for (ValuePackItemRow row : getList()) {
            if (row.tab == tab && purchaseNum + 1 == row.order) {
                return row;
            }
        }
        return null;
    }
}
