/*
 * Adds buffs to the owner depending on whether its action crits. After a crit, the 暴击Buff添加 ids
 * are added. After an attack-tagged skill whose action had no crit, the 未暴击Buff添加 ids are added.
 * Both lists are '#'-separated ids and stay null when their key is blank.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "暴击附加BUFF")
public class StrikeAddBuffBH extends BuffHandler {

    private List<Integer> addBuffList;

    private List<Integer> strikeAddBuffList;

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        String listStr = ls.get("暴击Buff添加");
        if (StringUtils.isNotBlank(listStr)) {
            strikeAddBuffList = StrTools.strArr2intList(listStr.split("#"));
        }

        listStr = ls.get("未暴击Buff添加");
        if (StringUtils.isNotBlank(listStr)) {
            addBuffList = StrTools.strArr2intList(listStr.split("#"));
        }
    }

    @Override
    public void afterStrikeInAction(ActionCtx action, List<Fighter> targets) {
        // XT.isBlank guards the null left by parse when 暴击Buff添加 is blank.
        if (XT.isBlank(strikeAddBuffList)) {
            return;
        }
        buff.owner.buff.tryAdd(action, buff.owner, strikeAddBuffList);
    }

    @Override
    public void afterUseSkill(ActionCtx action, HeroSkillRow skr, List<Fighter> targets) {

        // Skills without the 攻击 tag, and skills of type 2, never grant the no-crit buffs.
        if (!skr.containTag("攻击")) {
            return;
        }

        if (2 == skr.type) {
            return;
        }

        if (XT.isBlank(addBuffList)) {
            return;
        }

        // An action that has any crit gets nothing here, so the no-crit list applies only to
        // actions without one.
        if (PlayTools.hasStrikeInAction(action)) {
            return;
        }

        buff.owner.buff.tryAdd(action, buff.owner, addBuffList);
    }
}
