/*
 * Adds an attribute bonus to the caster side of an outgoing effect when the target's buffs match
 * the configured tags. The returned BuffNext is left to the base handler.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

/**
 * 被动状态下附加属性
 */
@ApiClass(note = "被动状态下附加属性")
public class BeBuffAttachAttrBH extends BuffHandler {

    private List<String> tags;
    private FightAttr attr;

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        // Tags come as a list from the "Buff标签" entry.
        this.tags = ls.getList("Buff标签");

        String attrStr = ls.get("附加属性");
        if (null != attrStr) {
            this.attr = new FightAttr(attrStr);
        }
    }

    @Override
    public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
        // 目标带有指定标签时附加属性
        if (target.buff.containTag(this.tags)) {
            // The bonus goes into this effect's casterAttrExt.
            effect.casterAttrExt.add(this.attr);
        }
        // Passing on super's result keeps the base handler's choice of what happens next.
        return super.handleOutput(action, effect, target);
    }
}
