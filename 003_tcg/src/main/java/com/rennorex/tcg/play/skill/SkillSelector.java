/*
 * Chooses the skill a fighter casts in a round and starts its cooldown. select uses the morph
 * lists when they are present and otherwise the normal lists. doSelectWithCD takes the
 * highest-priority active skill that is off cooldown and past its unlock round, falls back to the
 * basic attack, and marks the choice as used. doSelect then applies action-ban buffs and taunt,
 * returning the chosen skill, the attack, or null.
 */
package com.rennorex.tcg.play.skill;

import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.debug.FLog;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.util.ref.BooleanRef;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SkillSelector {
    public static HeroSkillRow select(Fighter fighter, int roundIndex) {
        HeroSkillRow skr;
        if( null == fighter.skill.morphActive || fighter.skill.morphActive.isEmpty() ) {
            skr = doSelect(fighter, roundIndex, fighter.skill.active, fighter.skill.attack);
        }
        else {
            skr = doSelect(fighter, roundIndex, fighter.skill.morphActive, fighter.skill.morphAttack);
            //如果是变身状态，要把原型技能的CD也计算上
            doSelectWithCD(fighter, roundIndex, fighter.skill.active, fighter.skill.attack);
        }
        return skr;
    }

    private static HeroSkillRow doSelectWithCD(Fighter f, int rIndex, List<HeroSkillRow> activeList, HeroSkillRow attack) {
        //cd控制
        HeroSkillRow skr;
        if( ! activeList.isEmpty() ) {
            List<HeroSkillRow> cdOK = new ArrayList<>();
            for(HeroSkillRow s : activeList) {
                if( ! f.cd.available(s.id, rIndex) ) continue;
                if( rIndex < s.unlockRound ) continue;
                cdOK.add(s);
            }
            if( cdOK.size() > 0 ) {
                // Negating usePriority sorts the highest priority first. List.sort is stable, so
                // ties keep activeList order.
                cdOK.sort(Comparator.comparingInt(s -> -s.usePriority));
                skr = cdOK.get(0);
            }
            else {
                skr = attack;
            }
        }
        else {
            skr = attack;
        }

        // The cooldown starts here, before doSelect checks bans, so a skill later swapped for the
        // attack or for null still has its cooldown recorded.
        f.cd.handleSkillUsed(skr);

        return skr;
    }

    private static HeroSkillRow doSelect(Fighter f, int rIndex, List<HeroSkillRow> activeList, HeroSkillRow attack) {
        HeroSkillRow skr = doSelectWithCD(f, rIndex, activeList, attack);

        //无论是普攻还是技能，要是不能控，那么都可以释放
        if( skr.uncontrolled ) return skr;

        //禁止普攻，禁止技能，禁止行动
        BooleanRef allowAttack = new BooleanRef(true);
        BooleanRef allowSkill = new BooleanRef(true);
        boolean ignoreAttackForbid = f.buff.containTag("免疫禁止普攻");
        boolean ignoreSkillForbid = f.buff.containTag("免疫禁止技能");
        boolean ignoreActForbid = f.buff.containTag("免疫禁止行动");
        // Each ban type is cancelled by its matching immunity tag. Type 104 is the exception: it
        // clears both flags regardless of tags.
        f.buff.buffs(buff -> {
            if( buff.tpl.type == 60 ) {
                if( ! ignoreAttackForbid) allowAttack.v = false;
            }
            else if( buff.tpl.type == 61 ) {
                if( ! ignoreSkillForbid) allowSkill.v = false;
            }
            else if( buff.tpl.type == 62 ) {
                if( ! ignoreActForbid) {
                    allowAttack.v = false;
                    allowSkill.v = false;
                }
            }
            //不受免疫标签影响，普攻和技能都禁止
            else if( buff.tpl.type == 104 ) {
                allowAttack.v = false;
                allowSkill.v = false;
            }
        });
        // Example: with a skill ban alone, a chosen active skill is swapped for the attack. With
        // both bans, null is returned whatever was chosen.
        if( !allowAttack.v && skr.id == attack.id ) {
            FLog.log(99999,"不允许普攻，但是挑选出来的技能是普攻:", skr.name);
            return null;
        }
        if( !allowSkill.v && skr.id != attack.id ) {
            if( allowAttack.v ) {
                FLog.log(99999,"不允许主动技能，允许普攻，且挑选出来的技能是普攻:", skr.name);
                return attack;
            }
            else {
                FLog.log(99999,"不允许主动技能，也不允许普攻，可挑选出来的技能是普攻:", skr.name);
                return null;
            }
        }

        //嘲讽
        Buff sneerBuff = f.buff.getOneByType(63);
        if( sneerBuff != null && ! f.buff.containTag("免疫嘲讽") ) {
            return attack;
        }

        return skr;
    }
}
