/*
 * Maps a configured effect type byte to a new SE instance; unlisted types get NullSE, so create
 * never returns null.
 */
package com.rennorex.tcg.play.effect;

import com.rennorex.tcg.play.effect.base.NullSE;
import com.rennorex.tcg.play.effect.base.SE;

/**
 * Skill Effect 技能/buff/天赋 的效果
 */
public class SEFactory {

    /**
     * Returns a fresh instance on each call, so each SkillEffect owns its own core.
     */
    public static SE create(byte effectType) {
        switch (effectType) {
            case 1://伤害效果
                return new HurtSE();
            case 2://治疗效果
                return new HealSE();
            case 3://直接杀死
                return new KillSE();
            case 15://复活
                return new ResurrectSE();
            case 20://替换技能
                return new ReplaceSkillSE();
            default:
                return new NullSE();
        }
    }
}
