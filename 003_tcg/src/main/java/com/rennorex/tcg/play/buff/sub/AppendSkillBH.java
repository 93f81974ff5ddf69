/*
 * When a target dies during a skill, asks the current move for an appended skill, with the buff
 * owner as caster and the lowest-health hero as target. The request is carried in the move's
 * append fields.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;

@ApiClass(note = "追加技能")
public class AppendSkillBH extends BuffHandler {

    private double rate;
    private int skillId;

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);

        this.rate = ls.getDouble("伤害系数", 0);
        this.skillId = ls.getInt("技能Id",0);
    }

    @Override
    public void onTargetDead(ActionCtx action, Fighter target, HeroSkillRow skr) {
        // 追加技能不继续追加
        if (action.move.isAppendSkill) {
            return;
        }
        // 没有剩余段数不触发
        if (skr.remainSegment <= 0) {
            return;
        }
        // 自己临死不触发
        if (this.buff.owner.isDying()) {
            return;
        }
        // 未死不触发
        if (target.alive()) {
            return;
        }
        // 没有敌人不触发
        if (!PlayTools.someoneAlive(action.situation.enemyTeam)) {
            return;
        }

        // Once isAppendSkill is set, later calls on this move stop at the first check, so a move
        // gets one append from here.
        action.move.isAppendSkill = true;
        action.move.appendSkillId = this.skillId;
        action.move.isCheckedTargetDead = true;
        // Damage scale grows with unused segments: rate 0.2 with 3 segments left gives 0.6.
        action.move.appendSkillHpScale = this.rate * skr.remainSegment;
        action.move.appendSkiller = this.buff.owner;
        action.move.appendSkillTargets = new ArrayList<>();

        // The target list stays empty when getMinHp returns null.
        HeroFighter minHf = action.situation.getMinHp(false, false);
        if (null != minHf) {
            action.move.appendSkillTargets.add(minHf);
        }
    }

}
