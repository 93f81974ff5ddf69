/*
 * Reads job ids, a job-base selector, a recipient selector and an attribute from a config string.
 * At settle time it adds that attribute to the effect's target or caster extras, but only when the
 * chosen fighter's job is listed.
 */
package com.rennorex.tcg.play.skill;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.part.FightSituation;

import java.util.List;

public class SkillJobAttrHandler {
    public List<Integer> jobList;

    public byte tagBase;
    public byte toWhom;
    public FightAttr attr;

    public SkillJobAttrHandler(String code) {
        parse(code);
    }

    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        String listStr = ls.get("职业");
        // Job ids are split on '#' before conversion into integers.
        jobList = StrTools.strArr2intList(listStr.split("#"));

        tagBase = ls.getByte("职业基准", (byte)2);
        toWhom = ls.getByte("加给谁", (byte)1);
        attr = new FightAttr(ls.get("属性"));
    }

    public void settle(SkillEffect effect, Fighter target, FightSituation situation) {
        // tagBase 2, the default, checks the target; any other value checks the caster. toWhom 2
        // gives the bonus to the target, and any other value, 1 by default, gives it to the
        // caster.
        Fighter tagOwner = tagBase == 2 ? target : situation.caster;
        // job is cast to int so the contains lookup boxes to Integer and can match the list's
        // entries.
        if( ! jobList.contains((int)tagOwner.job) ) return;
        if( toWhom == 2 ) {
            effect.targetAttrExt.add(attr);
        }
        else {
            effect.casterAttrExt.add(attr);
        }
    }
}
