/*
 * Requests a buff on a skill effect depending on whether the tag owner's buffs carry the listed
 * tags. parse reads the tags, the contain flag, the owner selector, the buff id and the chance.
 * settle calls needBuffAdd only when the tag check result equals tagContain.
 */
package com.rennorex.tcg.play.skill;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.part.FightSituation;

import java.util.List;

public class SkillTagBuffHandler {
    public List<String> tagList;
    public boolean tagContain;
    public byte tagBase;
    public int buffId;
    public int chance;

    public SkillTagBuffHandler(String code) {
        parse(code);
    }

    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        tagList = ls.getList("标签");
        tagContain = ls.getBoolean("是否包含", true);
        tagBase = ls.getByte("标签基准", (byte)2);
        buffId = ls.getInt("BuffID", -1);
        // chance is in ten-thousandths. The default of 10000 prints as 100% in toString, which
        // integer-divides it by 100.
        chance = ls.getInt("概率", 10000);
    }

    public void settle(SkillEffect effect, Fighter target, FightSituation situation) {
        Fighter tagOwner = tagBase == 2 ? target : situation.caster;
        // With tagContain false, the buff is requested only when the owner's buffs fail the tag
        // check.
        if( tagContain != tagOwner.buff.containTag(tagList) ) return;
        effect.needBuffAdd(buffId, chance);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("如果目标身上的buff");
        sb.append(tagContain ? "包含" : "不包含");
        sb.append("任一标签(");
        for(String tag : tagList) {
            sb.append(tag+" ");
        }
        sb.append("), 则"+chance/100 + "%概率附加BuffID=");
        sb.append(buffId);

        return sb.toString();
    }
}
