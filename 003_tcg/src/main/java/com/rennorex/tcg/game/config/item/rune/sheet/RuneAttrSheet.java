/*
 * Loads the rune attribute sheet and, once it is loaded, groups its rows by groupId into RWList
 * pickers. randomAttr draws from one group's picker, while getAttr finds a row by group and
 * protoId with a scan of the full list.
 */
package com.rennorex.tcg.game.config.item.rune.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.rune.row.RuneAttrRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "符文属性表")
public class RuneAttrSheet extends ESheet<RuneAttrRow> {

	@Override
	public String getSheetName() {
		return "符文属性";
	}
	
	@Override
	protected RuneAttrRow buildRow() {
		return new RuneAttrRow();
	}
	
	private Map<Integer, RWList<RuneAttrRow>> groupMap = new HashMap<>();
	
	@Override
	protected void onLoaded() {
	    // A new map on every load keeps rows from an earlier load out of the groups.
	    groupMap = new HashMap<>();
	    for (RuneAttrRow row : this.getList()) {
	        RWList<RuneAttrRow> rowList = groupMap.get(row.groupId);
	        if (rowList == null) {
	            rowList = new RWList<>();
	            groupMap.put(row.groupId, rowList);
	        }
	        rowList.add(row);
	    }
	    for (RWList<RuneAttrRow> list : groupMap.values()) {
	        // setup runs only after every row is added, so each list is prepared with its complete
	        // group.
	        list.setup();
	    }
	}
	
	public RuneAttrRow randomAttr(int groupId) {
	    RWList<RuneAttrRow> rwl = groupMap.get(groupId);
	    // An unknown group gives null rather than a row.
	    if (rwl == null) {
	        return null;
	    }
	    return rwl.get();
	}

	/**
	 * Returns the first row that matches both keys in list order, or null when none does.
	 */
	public RuneAttrRow getAttr(int group, int protoId) {
	    for (RuneAttrRow row : this.getList()) {
	        if (row.groupId == group && row.protoId == protoId) {
	            return row;
	        }
	    }
	    return null;
	}
}
