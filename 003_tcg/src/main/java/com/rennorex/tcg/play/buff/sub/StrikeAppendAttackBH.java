/*
 * On a crit against a target, this may flag the current move for one extra normal attack at that
 * target. That happens only when the skill's physical or magic feature is supported by this buff
 * and the chance roll passes. parse reads both support flags and a chance that defaults to 10000,
 * which toString shows as 100%.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;

@ApiClass(note = "暴击追加普攻")
public class StrikeAppendAttackBH extends BuffHandler {

    public boolean supportPhy;

    public boolean supportMagic;

    public int chance;

    @Override
    public void parse(String code) {

        LocationSearch ls = new LocationSearch(code);

        this.supportPhy = ls.getBoolean("物攻", false);

        this.supportMagic = ls.getBoolean("法攻", false);

        this.chance = ls.getInt("概率", 10000);
    }

    @Override
    public void afterStrikeTarget(ActionCtx action, Fighter target) {

        // Every guard returns early: the move must allow reactions and another move, the enemy
        // team must still have someone alive, and the owner must not be dead.
        if (!action.move.allowReact) {
            return;
        }

        if (!action.move.detail.allowMoveAgainGet()) {
            return;
        }

        if (!PlayTools.someoneAlive(action.move.situation.enemyTeam)) {
            return;
        }

        if (buff.owner.dead) {
            return;
        }

        HeroSkillRow skr = Game.config.hero.skill.get(action.po.tid);

        // Either pairing is enough; a skill whose only feature is magic never triggers a
        // physical-only buff.
        if ((skr.featurePhy && supportPhy) || (skr.featureMagic && supportMagic)) {
            if (XT.chance(this.chance)) {
                // targetsNext is replaced with a fresh list holding only this target, which
                // discards any next targets set earlier.
                action.move.appendAttack = true;
                action.move.appendAttackBuffTid = this.buff.tid;
                action.move.appendAttackAnnounceEvent = 3;
                action.move.targetsNext = new ArrayList<>();
                action.move.targetsNext.add(target);
            }
        }
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        // With neither flag set, the text says no follow-up happens and skips the chance; the
        // final branch is the physical-only case.
        if (supportPhy && supportMagic) {
            sb.append("物攻或者法攻对目标造成暴击时都有");
        } else if (!supportPhy && supportMagic) {
            sb.append("法攻对目标造成暴击时有");
        } else if (!supportPhy) {
            sb.append("无论是物攻还是法攻，都不会因为暴击而追击。");
            return sb.toString();
        } else if (supportPhy) {
            sb.append("物攻对目标造成暴击时有");
        }

        // Example: a chance of 3000 prints as 30%.
        sb.append("" + (this.chance / 100) + "%概率追加1次普攻");

        return sb.toString();
    }
}
