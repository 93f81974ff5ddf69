/*
 * Pairs a table's column structure with its rows; both start empty.
 */
package com.rennorex.tcg.officer.ui.table.data;

import java.util.ArrayList;
import java.util.List;

public class TableData {
    public TableStruct struct = new TableStruct();
    public List<ItemData> items = new ArrayList<>();
}
