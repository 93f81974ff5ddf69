/*
 * Searches the inherited history row list by event type. It finds either one exact event/param
 * pair, or every row whose param lies at or above, or at or below, a bound.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.tcg.game.config.ESheet;

import java.util.ArrayList;
import java.util.List;

public class HistorySheet extends ESheet<HistoryRow> {
    @Override
    public String getSheetName() {
        return "永久历史";
    }

    @Override
    protected HistoryRow buildRow() {
        return new HistoryRow();
    }

    /**
     * Returns the first row where both event and param are equal, or null if there is none.
     */
    public HistoryRow find(int event, int param) {
        for (HistoryRow row : list) {
            if (row.event == event && row.param == param) {
                return row;
            }
        }

        return null;
    }

    /**
     * Builds a new list on each call, in list order, and returns it empty rather than null when
     * nothing matches. For example, rows (1,5), (1,10) and (2,20) with event 1 and param 7 give
     * only (1,10).
     */
    public List<HistoryRow> findByGEParam(int event, int param) {
        List<HistoryRow> tmpList = new ArrayList<>();
        for (HistoryRow row : list) {
            if (row.event == event && row.param >= param) {
                tmpList.add(row);
            }
        }

        return tmpList;
    }

    /**
     * Works like findByGEParam with the bound reversed: the same rows with event 1 and param 7
     * give only (1,5).
     */
    public List<HistoryRow> findByLEParam(int event, int param) {
        List<HistoryRow> tmpList = new ArrayList<>();
        for (HistoryRow row : list) {
            if (row.event == event && row.param <= param) {
                tmpList.add(row);
            }
        }

        return tmpList;
    }
}
