/*
 * Base for HP-changing effects: calcHpChangeInit and descriptionConfig delegate to the skill row's
 * effect config, so setup must run first to set skr.
 */
package com.rennorex.tcg.play.effect.base;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * HP Skill Effect 血量变化 的效果
 */
public abstract class HpSE<T extends HpSE> extends SE<T> {

    @Override
    public void setup(SkillEffect parent) {
        super.setup(parent);
    }

    protected double calcHpChangeInit(ActionCtx action, FightAttr casterAttr, FightAttr targetAttr) {
        // Subclasses get the config's formula, including any custom variant, applied to the
        // attributes they pass.
        return this.skr.effect.calcHpChangeInit(action, casterAttr, targetAttr);
    }

    @Override
    public void readFrom(T other) {
        super.readFrom(other);
    }

    @Override
    public String descriptionConfig() {
        return this.skr.effect.descriptionConfig();
    }
}
