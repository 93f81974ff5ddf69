/*
 * Loads the rune skill sheet and offers two queries over its rows: a random pick within a group
 * that skips given prototypes, and a test for whether a skill is in a group.
 */
package com.rennorex.tcg.game.config.item.rune.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.rune.row.RuneSkillRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.Set;

@ApiClass(note = "符文技能表")
public class RuneSkillSheet extends ESheet<RuneSkillRow> {

	@Override
	public String getSheetName() {
		return "符文技能";
	}

	@Override
	public RuneSkillRow buildRow() {
		return new RuneSkillRow();
	}
	
	/**
	 * Builds a new RWList on each call from the group's rows whose protoId is not in protoIds, and
	 * sets it up before get, so excluded prototypes are never among the candidates. protoIds is
	 * read only for rows of the group.
	 */
	public RuneSkillRow randomSkill(int groupId, Set<Integer> protoIds) {
	    RWList<RuneSkillRow> rwl = new RWList<>();
	    for (RuneSkillRow row : this.getList()) {
	        if (row.groupId == groupId && !protoIds.contains(row.protoId)) {
	            rwl.add(row);
	        }
	    }
	    rwl.setup();
	    return rwl.get();
	}

    /**
     * True when at least one row pairs this skillId with this group.
     */
    public boolean existSkill(int skillId, int group) {
        for (RuneSkillRow row : this.getList()) {
            if (row.skillId == skillId && row.groupId == group) {
                return true;
            }
        }
        return false;
    }
}
