/*
 * Confuses the owner. A controllable skill is replaced by the caster's basic attack and, with a
 * configured chance, its targets are redirected to one living ally other than the caster. Both
 * hooks skip uncontrolled skills and owners carrying the 免疫混乱 tag.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.part.FightSituation;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "混乱")
public class ChaosBH extends BuffHandler {

    public int chance;

    @Override
    public void parse(String code) {
        if (!StringUtils.isBlank(code)) {
            chance = Integer.valueOf(code);
        } else {
            chance = 0;
        }
    }

    @Override
    public String toString() {
        // chance is shown in hundredths of a percent, so 2500 prints 25.0%; a blank config leaves
        // it at 0.
        return "攻击友方的概率=" + (chance / 100.0) + "%";
    }

    @Override
    public boolean needChangeSkill(HeroSkillRow skr) {

        if (skr.uncontrolled){
            return false;
        }

        //拥有此标注的BUFF，则完全免疫混乱效果
        if (this.buff.owner.buff.containTag("免疫混乱")){
            return false;
        }
        // No roll happens here: once the guards pass, the skill is always swapped, while only the
        // target change is random.
        return true;
    }

    @Override
    public HeroSkillRow changeSkill(MoveCtx move, HeroSkillRow skr) {
        move.chaos = true;
        //替换为普通攻击
        return move.situation.caster.skill.attack;
    }

    @Override
    public boolean needChangeTargets(HeroSkillRow skr) {
        if (skr.uncontrolled){
            return false;
        }

        //拥有此标注的BUFF，则完全免疫混乱效果
        if (this.buff.owner.buff.containTag("免疫混乱")){
            return false;
        }

        return XT.chance(chance);
    }

    @Override
    public List<Fighter> changeTargets(MoveCtx move, HeroSkillRow skr, List<Fighter> targets) {
        return replaceTargetWhenChaos(move.situation);
    }


    /**
     * 混乱情况下，替换攻击目标
     */
    private List<Fighter> replaceTargetWhenChaos(FightSituation situation) {
        // Allies are matched against the caster by idHex. If the caster is the only living ally,
        // one living enemy is picked instead, so the attack still has a target.
        List<Fighter> targets = new ArrayList<>();

        situation.getWeTeamLive().forEach(f -> {
            if (!StringUtils.equals(f.idHex, situation.caster.idHex)) {
                targets.add(f);
            }
        });
        if (targets.size() > 0) {
            return XT.randomPick(targets, 1, false);
        }
        return XT.randomPick(situation.getEnemyTeamLive(), 1, true);

    }
}
