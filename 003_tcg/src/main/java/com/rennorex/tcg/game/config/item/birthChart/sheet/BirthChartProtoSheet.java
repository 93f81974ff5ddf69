/*
 * Draws a random attribute type for a chart prototype from its weighted type list. Types already
 * in the caller's set are skipped, and the drawn type is added to that set. Passing one set across
 * repeated calls therefore yields distinct types.
 */
package com.rennorex.tcg.game.config.item.birthChart.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartProtoRow;
import com.rennorex.tcg.game.res.birthchart.AttrTypeList;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@ApiClass(note = "命格原型")
public class BirthChartProtoSheet extends ESheet<BirthChartProtoRow>
{
    @Override
    public String getSheetName() {
        return "命格原型";
    }

    @Override
    protected BirthChartProtoRow buildRow() {
        return new BirthChartProtoRow();
    }

    /**
     * Returns -1 for an unknown protoId, or when the RWList draw returns null.
     */
    public int getAttrType(int protoId, Set<Integer> types) {
        BirthChartProtoRow row = this.map.get(protoId);
        if (row == null) {
            return -1;
        }

        // Works on a new list so that removeIf leaves the prototype's configured list intact.
        List<AttrTypeList.Item> itemList = new ArrayList<>(row.attrType.list);
        itemList.removeIf(a -> types.contains(a.type));

        RWList<AttrTypeList.Item> rwList = new RWList<>();
        rwList.setup(itemList);
        AttrTypeList.Item item = rwList.get();
        if (item == null) {
            return -1;
        }

        // Records the drawn type in the caller's set so the next call excludes it.
        types.add(item.type);
        return item.type;
    }
}
