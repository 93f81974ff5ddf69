/*
 * Base sheet for the opening activities that names its sheet, creates empty rows, and selects the
 * rows whose configured time window contains a given moment.
 */
package com.rennorex.tcg.game.activity.open.excel.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.activity.open.excel.row.OpenActivityBaseRow;
import com.rennorex.tcg.game.config.ESheet;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "开服活动基础表")
public class OpenActivityBaseSheet extends ESheet<OpenActivityBaseRow> {

    @Override
    public String getSheetName() {
        return "开服活动基础";
    }

    @Override
    protected OpenActivityBaseRow buildRow() {
        return new OpenActivityBaseRow();
    }

    public List<OpenActivityBaseRow> getRowByTime(long now) {
        List<OpenActivityBaseRow> result = new ArrayList<>();

        for(OpenActivityBaseRow row : list) {
            // Both bounds are inclusive. With startTime 100 and endTime 200, a now of 100 or 200
            // matches and 201 does not. Every matching row is returned, so overlapping windows
            // give several rows.
            if(now >= row.startTime && now <= row.endTime)
                result.add(row);
        }

        return result;
    }
}
