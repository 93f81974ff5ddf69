/*
 * Keeps a fighter's running combat totals: damage dealt, healing dealt, damage taken,
 * resurrections, damage per buff tag and damage taken per round. The static record methods take
 * signed amounts, store their absolute value and credit caster and target separately. Only
 * recordHurt also feeds per-round damage taken and the action's stat. readFrom copies another
 * record into this one.
 */
package com.rennorex.tcg.play.fighter;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.fight.BuffRow;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "战绩", description = "记录了他累计的伤害与治疗以及承受伤害")
public class FighterPerformance implements IMongoPO {
    @ApiField(note = "造成的伤害")
    @MongoMark
    public long damage = 0;

    @ApiField(note = "造成的治疗")
    @MongoMark
    public long heal = 0;

    @ApiField(note = "承受的伤害")
    @MongoMark
    public long hurt = 0;

    @ApiField(note = "复活队友次数")
    @MongoMark
    public int resurrect = 0;

    @ApiField(note = "由buff造成的伤害", description = "Map<buffTag, hurt>"
            , keyClass = String.class, valueClass = Double.class)
    @MongoMark(keyClass = String.class, elementClass = Double.class)
    public Map<String, Double> buffDamage = new HashMap<>();

    @ApiField(note = "每回合承受的伤害", description = "Map<roundIndex, hurt>"
            , keyClass = Integer.class, valueClass = Double.class)
    @MongoMark(keyClass = Integer.class, elementClass = Double.class)
    public Map<Integer, Double> roundsHurt = new HashMap<>();

    /**
     * Math.abs makes negative amounts count as positive. Adding a double to a long through +=
     * drops the fraction each call: 100 plus 12.7 gives 112.
     */
    public static void recordHurt(ActionCtx action, Fighter caster, Fighter target, double value) {
        value = Math.abs(value);
        caster.performance.damage += value;
        target.performance.hurt += value;
        recordRoundsHurt(action, target, value);
        action.stat.addDamage(value);
    }

    /**
     * Only the caster's heal total changes; target and action are not used.
     */
    public static void recordHeal(ActionCtx action, Fighter caster, Fighter target, double value) {
        value = Math.abs(value);
        caster.performance.heal += value;
    }

    /**
     * Unlike recordHurt, this leaves roundsHurt and the action stat untouched.
     */
    public static void recordHurtBuff(ActionCtx action, Fighter caster, Fighter target, double value, BuffRow tpl) {
        value = Math.abs(value);
        caster.performance.damage += value;
        target.performance.hurt += value;

        if (null != tpl.tags && tpl.tags.length > 0) {
            // Each tag is credited the full value, so a buff with two tags adds 10 to both keys,
            // and the sum over buffDamage can exceed damage.
            for (String tag : tpl.tags) {
                Double v = caster.performance.buffDamage.get(tag);
                if (null == v) {
                    v = 0.0;
                }
                v += value;
                caster.performance.buffDamage.put(tag, v);
            }
        }
    }

    public static void recordHealBuff(ActionCtx action, Fighter caster, Fighter target, double value, BuffRow tpl) {
        value = Math.abs(value);
        caster.performance.heal += value;
    }

    public static void recordResurrect(Fighter caster) {
        caster.performance.resurrect++;
    }

    // 每回合承受伤害
    public static void recordRoundsHurt(ActionCtx action, Fighter f, double value) {
        // Keys are round indexes; repeated hits in one round add up, so 5 and 7 give 12.
        int curRoundIndex = action.round.index;
        Double v = f.performance.roundsHurt.get(curRoundIndex);
        if (null == v) {
            v = 0.0;
        }
        v += value;
        f.performance.roundsHurt.put(curRoundIndex, v);
    }

    public void readFrom(FighterPerformance tar) {
        this.damage = tar.damage;
        this.heal = tar.heal;
        this.hurt = tar.hurt;
        this.resurrect = tar.resurrect;

        // putAll merges the maps: keys in tar overwrite matching keys, and keys only in this
        // record are kept.
        this.buffDamage.putAll(tar.buffDamage);
        this.roundsHurt.putAll(tar.roundsHurt);
    }

    @Override
    public String toString() {
        return "{造成伤害=" + damage + ",造成治疗=" + heal + ",承受伤害=" + hurt + "}";
    }
}
