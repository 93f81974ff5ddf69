/*
 * Adds a configured attribute bonus to a skill effect when the tag owner's buffs carry the listed
 * tags. parse reads the tags, which fighter to check, which side gets the bonus, and the
 * attribute. settle appends the FightAttr to the target's or the caster's extra list, and toString
 * describes the rule.
 */
package com.rennorex.tcg.play.skill;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDSkill;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.part.FightSituation;

import java.util.List;

public class SkillTagAttrHandler {
    public List<String> tagList;
    public byte tagBase;
    public byte toWhom;
    public FightAttr attr;

    public SkillTagAttrHandler(String code) {
        parse(code);
    }

    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        tagList = ls.getList("标签");
        tagBase = ls.getByte("标签基准", (byte)2);
        toWhom = ls.getByte("加给谁", (byte)1);
        attr = new FightAttr(ls.get("属性"));
    }

    public void settle(SkillEffect effect, Fighter target, FightSituation situation) {
        // tagBase 2, the default, checks the target, and toWhom 2 gives the bonus to the target.
        // Any other value selects the caster.
        Fighter tagOwner = tagBase == 2 ? target : situation.caster;
        if( ! tagOwner.buff.containTag(tagList) ) return;
        if( toWhom == 2 ) {
            // The same attr instance is added on every settle call, so all effects that receive it
            // share one object.
            effect.targetAttrExt.add(attr);
        }
        else {
            effect.casterAttrExt.add(attr);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("如果"+GDSkill.Base.description(tagBase)+"身上的buff含有任一标签( ");
        for(String tag : tagList) {
            sb.append(tag+" ");
        }
        sb.append("), 则给"+GDSkill.Base.description(toWhom)+"增加属性：");
        sb.append(attr);
        return sb.toString();
    }
}
