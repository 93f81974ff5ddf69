/*
 * Base for custom skills; by default it gives no effect plugin for any key.
 */
package com.rennorex.tcg.play.skill.custom;

/**
 * 自定义招式入口
 */
public abstract class SkillCustom {

    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        return null;
    }
}
