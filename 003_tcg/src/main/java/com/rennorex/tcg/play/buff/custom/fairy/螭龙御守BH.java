/*
 * Adds three effects to its owner, all configured by arguments that afterInitialize reads once.
 * While the owner's effects are built, handleOutput adds caster attributes based on the move's
 * orderTeam. After an attack-tagged skill, afterUseSkill may hit each living target that carries a
 * control buff. After a non-critical hurt, afterHurt adds a buff to the situation's caster.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.Iterator;
import java.util.List;

/**
 * 玉帝
 */
@ApiClass(note = "玉帝仙器技能")
public class 螭龙御守BH extends BuffHandler {

    /** 添加buffId **/
    private int addBuffId;

    /** 出手附加单位属性 **/
    private FightAttr moveAttachAttr;

    /** 第一个出手附加属性 **/
    private FightAttr firstMoveAttachAttr;

    /** 攻击受控概率 **/
    private int attactChance;

    /** 攻击受控附加伤害 **/
    private double attactAttachRate;

    /** 攻击受控最大伤害 **/
    private double maxRate;

    /**
     * A missing number argument defaults to 0, which turns that feature off. A missing attribute
     * string leaves its FightAttr null, and handleOutput checks for null before using it.
     */
    @Override
    public void afterInitialize() {
        LocationSearch args = buff.tpl.scriptArgs;
        addBuffId = args.getInt("Buff添加", 0);
        String listStr = args.get("出手附加单位属性");
        if (null != listStr) {
            moveAttachAttr = new FightAttr(listStr);
        }

        listStr = args.get("最先出手附加属性");
        if (null != listStr) {
            firstMoveAttachAttr = new FightAttr(listStr);
        }
        attactChance = args.getInt("攻击受控概率", 0);
        attactAttachRate = args.getDouble("攻击受控附加伤害", 0);
        maxRate = args.getDouble("攻击受控最大伤害", 0);
    }

    @Override
    public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
        // An orderTeam of 0 or less adds nothing. A value of 1 adds firstMoveAttachAttr once. A
        // larger value adds moveAttachAttr orderTeam minus 1 times, so 4 stacks it three times.
        if (action.move.orderTeam > 0) {
            if (1 == action.move.orderTeam) {
                if (null != firstMoveAttachAttr) {
                    effect.casterAttrExt.add(firstMoveAttachAttr);
                }
            } else {
                if (null != moveAttachAttr) {
                    int loopNum = action.move.orderTeam - 1;
                    while (loopNum-- > 0) {
                        effect.casterAttrExt.add(moveAttachAttr);
                    }
                }
            }
        }
        return super.handleOutput(action, effect, target);
    }

    @Override
    public void afterUseSkill(ActionCtx action, HeroSkillRow skr, List<Fighter> targets) {
        // Type 2 skills, untagged skills and a dying owner all stop before the chance roll. One
        // roll then covers every target.
        if (2 == skr.type) {
            return;
        }
        if (!skr.containTag("攻击")) {
            return;
        }

        if (this.buff.owner.isDying()) {
            return;
        }

        if (!XT.chance(this.attactChance)) {
            return;
        }

        for (Fighter f : targets) {
            if (f.dead) {
                continue;
            }

            Iterator<Buff> iterator = f.buff.list.iterator();
            while (iterator.hasNext()) {
                Buff buff = iterator.next();
                if (GDBuff.Tag.isControlTag(buff.tpl.tagsCode)) {
                    // 计算伤害
                    double hpChange = f.attr.total().hpTotal() * this.attactAttachRate;
                    double maxChange = this.buff.owner.attr.total().attTotal() * this.maxRate;
                    // Example: a target with 10000 HP at 0.05 gives 500, and an owner attack of
                    // 2000 at maxRate 0.2 caps it to 400. With maxRate left at 0, the damage is 0.
                    hpChange = hpChange > maxChange ? maxChange : hpChange;
                    f.attr.changeHp(action, hpChange, -1, 3);
                    FighterPerformance.recordHurtBuff(action, this.buff.owner, f, hpChange, this.buff.tpl);
                    f.checkDead(action);
                    // Only the first control buff counts, so a target is hit once per trigger.
                    break;
                }
            }
        }
    }

    @Override
    public void afterHurt(ActionCtx action, SkillEffect effect, double hurtVal, boolean isStrike) {
        super.afterHurt(action, effect, hurtVal, isStrike);
        if (isStrike) {
            // 暴击不触发
            return;
        }

        // A critical hit returns before this, and an ID of 0 or less skips the add. The owner is
        // passed as the adder.
        if (this.addBuffId > 0) {
            action.situation.caster.buff.tryAdd(action, this.buff.owner, this.addBuffId, null);
        }
    }
}
