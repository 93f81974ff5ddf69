/*
 * Base for all skill, buff and talent effects: setup links the instance to its parent SkillEffect
 * and skill row. Subclasses override settle, readFrom and descriptionConfig, which by default do
 * nothing or return an empty string.
 */
package com.rennorex.tcg.play.effect.base;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.HashMap;
import java.util.Map;

/**
 * Skill Effect 技能/buff/天赋 的效果
 */
public abstract class SE<T extends SE> {

    public SkillEffect parent;
    protected HeroSkillRow skr;

    public void setup(SkillEffect parent) {
        this.parent = parent;
        this.skr = parent.skr;
    }

    /**
     * 给目标的属性数值
     */
    protected Map<String, FightAttr> aimAttr = new HashMap<>();

    /**
     * 追加属性，之前有记录的话，会累加上去
     */
    public void addAimAttr(String aimTargetIdHex, FightAttr value) {
        // The first FightAttr passed for a key is stored as the entry itself, so later values for
        // that key are added into that same object.
        FightAttr attr = aimAttr.get(aimTargetIdHex);
        if (attr == null) {
            aimAttr.put(aimTargetIdHex, value);
        } else {
            attr.add(value);
        }
    }

    public Map<String, FightAttr> getAimAttr() {
        return aimAttr;
    }


    /**
     * 技能结算
     */
    public void settle(ActionCtx action, Fighter target) {
    }

    /**
     * 从其它的《技能效果》读取数值
     */
    public void readFrom(T other) {

    }

    public String descriptionConfig() {
        return "";
    }
}
