/*
 * Handles effects the owner receives. For an effect of type 1 whose caster carries the listed tags
 * (神武, 智慧) as judged by containTag, it adds the 目标属性提升 attributes to the effect's target side.
 * Other effects pass through.
 */
package com.rennorex.tcg.play.buff.custom.rune;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.List;

/* 符文闪避
 * 受到伤害类效果时，若施法者带有神武或智慧标签，提升自身（目标）属性
 */
public class 符文闪避BH extends BuffHandler {

    @Override
    public BuffNext handleInput(ActionCtx action, SkillEffect effect) {
        if (effect.skr.effectType != 1) {
            return BuffNext.next;
        }

        List<String> tagList = new ArrayList<>();
        tagList.add("神武");
        tagList.add("智慧");

        // 判断施法者是否带有列表中的标签
        if (effect.core != null && effect.situation.caster.buff.containTag(tagList)) {
            // 增加目标的属性
            FightAttr a = new FightAttr(buff.tpl.scriptArgs.get("目标属性提升"));
            // A null effect.core skips this bonus even when the caster has a matching tag.
            effect.targetAttrExt.add(a);
        }

        return BuffNext.next;
    }
}
