/*
 * Two damage plugins. "负面加深" counts the target's buffs whose template is not marked good and adds
 * a per-buff value to caster-side attribute 14. "斩杀倍伤" acts on a living target below an HP-rate
 * threshold after a chance roll. If the target's current HP is within a multiple of the caster's
 * attack, it gets an HP change that ignores buffs, and if it is then dying, a buff is tried on
 * fighters around it. Otherwise attribute 14 is raised instead.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.ChangeHpCmd;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

// 负面加深 击杀倍伤
public class 黄泉Skill extends SkillCustom {
    // 目标每有1个debuff，对对方伤害加深xx%
    private static class DebuffCountEffect implements EffectPlugin {

        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch search) {
            int times = 0;
            //= 判断debuff
            for (Buff buff : target.buff.list) {
                if (!buff.tpl.good) {
                    times++;
                }
            }
            if (times > 0) {
                // Three debuffs with the default 30 add 90; with no debuffs nothing is added.
                int addVal = times * search.getInt("伤害加深", 30);
                effect.casterAttrExt.add(14, addVal);
            }
        }
    }

    // 目标生命低于xx%，造成xx次攻击
    private static class KillChanceEffect implements EffectPlugin {

        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch search) {
            // Dead targets are skipped before the chance roll, so no roll is made for them.
            if (target.dead) return;

            int chance = search.getInt("chance", 10000);
            if (!XT.chance(chance)) return;

            //= 生命低于xx
            double hpRate = target.attr.total().hpCurRate();
            // The comparison is strict: at exactly the threshold, 0.2 by default, neither branch
            // below runs.
            if (hpRate < search.getDouble("低于", 0.2)) {
                //= 判断当前生命值是否 <= 攻击力*倍数
                double casterAtt = action.situation.caster.attr.total().attTotal();
                double targetHpCur = target.attr.total().hpCur();
                int multiple = search.getInt("倍数", 4);
                // With caster attack 1000 and the default multiple 4, a target under the HP rate
                // with 3500 HP goes to the execute branch; at 4500 HP it goes to the damage-bonus
                // branch.
                if (targetHpCur <= casterAtt * multiple) {
                    //= 直接秒杀，无视Buff
                    ChangeHpCmd cmd = new ChangeHpCmd().actionSet(action).buffIgnoreSet(true).changeValSet(9.9999999E07).signSet(-1).reasonSet(1);
                    target.attr.changeHp(cmd);

                    // The spread runs only if the hit left the target dying and both 随机数量 and
                    // Buff添加 are positive; their defaults of 0 turn it off.
                    if(target.isDying()){
                        int randNum = search.getInt("随机数量", 0);
                        if(randNum > 0){
                            int buffId = search.getInt("Buff添加", 0);
                            if(buffId > 0){
                                // The candidates come from getTeam(target, true), then getScope
                                // narrows them using the target's position and randNum; each one
                                // gets tryAdd with the caster as source.
                                List<HeroFighter> chooseTargets = action.situation.getTeam(target, true);
                                List<HeroFighter> scopeTargets = action.situation.getScope(chooseTargets, target.pos, randNum);
                                for(HeroFighter hf : scopeTargets){
                                    hf.buff.tryAdd(action, action.situation.caster, buffId, null);
                                }
                            }
                        }
                    }
                } else {
                    //= 伤害加深(n-1)倍
                    int n = search.getInt("几倍攻击", 4);
                    // An n-fold hit is expressed as (n − 1) × 10000 added to attribute 14: the
                    // default 4 adds 30000.
                    effect.casterAttrExt.add(14, 10000 * (n - 1));
                }
            }
        }
    }

    private DebuffCountEffect beforeEffect = new DebuffCountEffect();
    private KillChanceEffect killEffect = new KillChanceEffect();
    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "负面加深":
                return beforeEffect;
            case "斩杀倍伤":
                return killEffect;
            default:
                return super.getEffectPlugin(extEffectPlugin);
        }
    }
}
