/*
 * Strengthens the owner's outgoing effects according to the target's debuffs, and after a miss
 * strips the owner's own debuffs and queues a follow-up skill. handleOutput adds the configured
 * attribute to the caster once per target debuff, capped at maxNum. afterMiss acts at most once
 * per round, tracked in appendRoundIndex. It also needs a situation caster of type 1, a living
 * owner, and a move that allows another skill and has no appended one yet.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

@ApiClass(note = "花木兰仙器技能")
public class 机敏BH extends BuffHandler {
    private FightAttr attr;
    private int maxNum;
    private int buffNum;
    private int skillId;
    private double rate;
    /**
     * Round index of the last afterMiss that passed its checks; starts at 0.
     */
    private int appendRoundIndex = 0;

    @Override
    public void afterInitialize() {
        LocationSearch args = buff.tpl.scriptArgs;
        maxNum = args.getInt("最大添加", 0);
        buffNum = args.getInt("Buff驱散数量", 0);
        skillId = args.getInt("追加技能ID", 0);
        rate = args.getDouble("追加伤害", 1.0);

        String listStr = buff.tpl.scriptArgs.get("属性添加");
        if (null != listStr) {
            attr = new FightAttr(listStr);
        }
    }

    @Override
    public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
        if (null != attr) {
            int count = target.buff.countDebuff();
            // Example: 5 debuffs with maxNum 3 adds attr three times; with maxNum at its default 0
            // nothing is added.
            count = count > maxNum ? maxNum : count;
            while (count-- > 0) {
                effect.casterAttrExt.add(attr);
            }
        }
        return super.handleOutput(action, effect, target);
    }

    @Override
    public void afterMiss(ActionCtx action) {
        if (action.situation.caster.type != 1) {
            return;
        }
        if (this.buff.owner.dead) {
            return;
        }
        if (action.move.isAppendSkill) {
            return;
        }
        if (!action.move.allowReSkill) {
            return;
        }
        // Checked before any work, so one round can trigger the removal and the follow-up at most
        // once.
        if (appendRoundIndex == action.round.index) {
            return;
        }
        // 去除debuff
        List<Buff> debuffList = this.buff.owner.buff.getBuffsList(false);
        if (buffNum > 0 && !debuffList.isEmpty()) {
            // Up to buffNum of the owner's getBuffsList(false) entries are chosen through
            // XT.randomPick, and each is switched off with validSet(action, false, 3).
            debuffList = XT.randomPick(debuffList, buffNum, false);
            for (Buff buff : debuffList) {
                buff.validSet(action, false, (byte) 3);
            }
        }

        // Recorded before the skillId check, so the round counts as used even when no follow-up
        // skill is configured.
        appendRoundIndex = action.round.index;
        if (skillId <= 0) {
            return;
        }
        // Setting isAppendSkill also makes the earlier isAppendSkill check stop a second trigger
        // on the same move; rate defaults to 1.0 and is passed as appendSkillHpScale.
        action.move.isAppendSkill = true;
        action.move.appendSkillId = skillId;
        action.move.appendSkiller = this.buff.owner;
        action.move.appendSkillHpScale = rate;
    }
}
