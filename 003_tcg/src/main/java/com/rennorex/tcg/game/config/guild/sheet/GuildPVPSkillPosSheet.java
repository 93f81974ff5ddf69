/*
 * Binds the guild PVP skill slot unlock sheet to GuildPVPSkillPosRow and works out which slots a
 * job has unlocked at a given attribute level.
 */
package com.rennorex.tcg.game.config.guild.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.guild.row.GuildPVPSkillPosRow;

import java.util.HashSet;
import java.util.Set;

/** 公会PVP技能栏位解锁表 */
@ApiClass(note = "公会PVP技能解锁")
public class GuildPVPSkillPosSheet extends ESheet<GuildPVPSkillPosRow> {
    @Override
    public String getSheetName() {
        return "公会PVP技能解锁";
    }

    @Override
    protected GuildPVPSkillPosRow buildRow() {
        return new GuildPVPSkillPosRow();
    }

    /** 查找可以解锁的栏位*/
    public Set<Integer> findPos(byte job,int level){
        // Collects the slot of every row for the job whose attrLevelRequired is at most level. For
        // example, rows for slot 1 at 0 and slot 2 at 5 give {1} for level 3 and {1, 2} for level
        // 5. Duplicate slots merge, and the result is an empty set when nothing qualifies.
        Set<Integer> posSet = new HashSet<>();
        for (GuildPVPSkillPosRow row : getList()) {
            if(row.job == job && level >= row.attrLevelRequired){
                posSet.add(row.pos);
            }
        }
        return posSet;
    }

}
