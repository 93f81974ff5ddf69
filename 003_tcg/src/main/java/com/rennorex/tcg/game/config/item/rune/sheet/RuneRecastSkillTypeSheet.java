/*
 * Loads the special recast sheet and finds the row whose level combination holds the same levels
 * as a given list, ignoring order. find returns the first such row in list order, or null.
 */
package com.rennorex.tcg.game.config.item.rune.sheet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.rune.row.RuneRecastSkillTypeRow;

import java.util.Comparator;
import java.util.List;

@ApiClass(note = "符文技能特殊洗练")
public class RuneRecastSkillTypeSheet extends ESheet<RuneRecastSkillTypeRow> {

	@Override
	public String getSheetName() {
		return "符文技能特殊洗练";
	}

	@Override
	protected RuneRecastSkillTypeRow buildRow() {
		return new RuneRecastSkillTypeRow();
	}

	@JsonIgnore
	public RuneRecastSkillTypeRow find(List<Integer> levels) {
	    for (RuneRecastSkillTypeRow row : this.getList()) {
	        if (this.match(row.levelCombo, levels)) {
	            return row;
	        }
	    }
	    return null;
	}
	
	/**
	 * Lists match when both are non-null and non-empty, have the same size, and are equal element
	 * by element once sorted. For example, [3,1,2] matches [1,2,3] but not [1,2,2].
	 */
	private boolean match(List<Integer> l1, List<Integer> l2) {
	    if (l1 == null || l2 == null) {
	        return false;
	    }
	    if (l1.size() != l2.size()) {
	        return false;
	    }
	    int size = l1.size();
	    if (size == 0) {
	        return false;
	    }
	    // Both lists are sorted in place, so the caller's levels and the row's levelCombo stay
	    // reordered after the call, even when the match fails.
	    l1.sort(Comparator.comparing(e -> e));
	    l2.sort(Comparator.comparing(e -> e));
	    for (int i = 0; i < size; i++) {
	        Integer a = l1.get(i);
	        Integer b = l2.get(i);
	        if (a == null || b == null) {
	            return false; // 判定为两组不一致
	        }
	        if (a.equals(b)) {
	            continue;
	        }
	        return false;
	    }
	    return true;
	}
}
