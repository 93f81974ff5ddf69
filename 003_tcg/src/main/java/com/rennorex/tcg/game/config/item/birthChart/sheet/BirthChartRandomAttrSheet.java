/*
 * Indexes the random-attribute pool by group once loading finishes, then answers which row id in a
 * group has a given type. onLoaded must have run before getAttr, because getAttr reads groupMap.
 */
package com.rennorex.tcg.game.config.item.birthChart.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartRandomAttrRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "命格洗练属性库表")
public class BirthChartRandomAttrSheet extends ESheet<BirthChartRandomAttrRow>
{
    /**
     * Null until onLoaded runs. Each group's list keeps sheet order, so getAttr returns the first
     * row of a type within its group.
     */
    @ApiField(note = "随机属性库", description = "")
    private Map<Integer/*分组*/, List<BirthChartRandomAttrRow>> groupMap;

    @Override
    public String getSheetName() {
        return "命格洗练属性库";
    }

    @Override
    protected BirthChartRandomAttrRow buildRow() {
        return new BirthChartRandomAttrRow();
    }

    @Override
    protected void onLoaded() {
        // Rebuilt from scratch on each load, so rows from an earlier load do not remain in any
        // group.
        this.groupMap = new HashMap<>();

        for (BirthChartRandomAttrRow row : list) {
            List<BirthChartRandomAttrRow> attrList = groupMap.get(row.groupId);
            if (attrList == null) {
                attrList = new ArrayList<>();
                groupMap.put(row.groupId, attrList);
            }
            attrList.add(row);
        }
    }

    /**
     * Returns the matching row's id, not its attribute. It returns -1 when the group is unknown or
     * holds no row of that type.
     */
    public int getAttr(int groupId, int type) {
        List<BirthChartRandomAttrRow> attrList = this.groupMap.get(groupId);
        if (attrList == null) {
            return -1;
        }

        for (BirthChartRandomAttrRow row : attrList) {
            if (row.type == type) {
                return row.id;
            }
        }
        return -1;
    }
}
