/*
 * Raises the weight of skill target candidates that carry any listed buff tag, optionally only for
 * one skill type and for listed skill ids. parse fills the fields. enabled is true only when the
 * 标签 list is non-empty, and handleSkillCandidates does nothing while it is false.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.d.GDSkill;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.skill.SkillTargetSelector;

import java.util.List;

@ApiClass(note = "指定标签作为优先技能目标")
public class TarTagPriorBH extends BuffHandler {

    public boolean enabled;

    public List<String> tagList;

    public byte skillType;

    public List<Integer> skillList;

    @Override
    public void parse(String code) {

        LocationSearch ls = new LocationSearch(code);

        tagList = ls.getList("标签");

        enabled = tagList != null && tagList.size() > 0;

        // The default 0 limits the handler to skill type 0; only -1 accepts every type.
        skillType = ls.getByte("技能类型", (byte) 0);

        // An absent 限定技能 leaves skillList null, which handleSkillCandidates treats as allowing any
        // skill id.
        String listStr = ls.get("限定技能");
        if (null != listStr) {
            skillList = StrTools.strArr2intList(listStr.split("#"));
        }
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("在使用" + GDSkill.Type.description(skillType) + "时，优先选择身上有标签( ");

        for (String tag : tagList) {
            sb.append(tag).append(" ");
        }

        sb.append(")的作为目标");

        return sb.toString();
    }

    @Override
    public void handleSkillCandidates(List<SkillTargetSelector.TargetProxy> candidates, HeroSkillRow skr) {
        if (!enabled) {
            return;
        }

        // -1 表示不限技能类型
        if (skillType != -1 && skr.type != skillType) {
            return;
        }

        if (null != skillList && !skillList.contains(skr.id)) {
            return;
        }

        for (SkillTargetSelector.TargetProxy tp : candidates) {
            if (tp.fighter.buff.containTag(tagList)) {
                // The bonus is added rather than set, so tagged candidates keep their relative
                // gaps; weights 5 and 20 become 10005 and 10020.
                tp.weight += 10000;
            }
        }
    }
}
