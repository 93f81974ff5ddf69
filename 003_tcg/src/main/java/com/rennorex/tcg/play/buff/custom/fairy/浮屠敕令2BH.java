/*
 * After the owner uses a skill that is not of type 2 and carries the "攻击" tag, it consumes stacks
 * of the configured tag on the owner to deal extra hp loss to each living target. It consumes num
 * stacks, or num times mul when at least doubleCond are present. The damage scales with the
 * caster's current hp, a level-gap coefficient and the skill's curSegment, and is capped at
 * maxRate times the caster's attack. The consumed buffs are then removed from the owner's buff
 * list, with a BuffRemoveResult added for each.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.BuffRemoveResult;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "李靖仙器技能3-3")
public class 浮屠敕令2BH extends BuffHandler {
    private String tagStr;
    private int num;
    private double hurtRate;
    private double maxRate;
    private int doubleCond;
    private int mul;

    @Override
    public void afterInitialize() {
        LocationSearch args = buff.tpl.scriptArgs;
        tagStr = args.get("标签");
        num = args.getInt("消耗数量", 0);
        hurtRate = args.getDouble("附加伤害比例", 0);
        maxRate = args.getDouble("附加伤害上限", 0);
        doubleCond = args.getInt("翻倍数量", 0);
        mul = args.getInt("翻倍倍数", 0);
    }

    @Override
    public void afterUseSkill(ActionCtx action, HeroSkillRow skr, List<Fighter> targets) {
        if (2 == skr.type) {
            return;
        }
        if (!skr.containTag("攻击")) {
            return;
        }
        if (buff.owner.isDying()) {
            return;
        }
        if (StringUtils.isBlank(tagStr)) {
            return;
        }
        if (num <= 0) {
            return;
        }
        if (!buff.owner.buff.containTag(tagStr)) {
            return;
        }
        int useNum = num;
        // Example: num 2, doubleCond 5 and mul 2 with 6 tagged buffs on the owner gives useNum 4.
        if (buff.owner.buff.countBuff(tagStr) >= doubleCond) {
            useNum = useNum * mul;
        }
        // The base is buff.caster's current hp, not the owner's.
        double hpChange = useNum * hurtRate * buff.caster.attr.total().hpCur();
        double coef = buff.caster.level - buff.owner.level;
        // The caster-minus-owner level gap is raised to at least 30, so the coefficient is at most
        // 1.0: a gap of 10 gives 1.0, a gap of 60 gives 0.75, and gaps above 138 reach the 0.1
        // floor.
        coef = Math.max((150 - Math.max(coef, 30)) / 120.0, 0.1);

        hpChange = hpChange * coef;
        // Divided by skr.curSegment before the cap, e.g. 3000 with curSegment 3 becomes 1000.
        hpChange = hpChange / skr.curSegment;
        double maxChange = maxRate * buff.caster.attr.total().attTotal();
        // With attTotal 5000 and maxRate 0.5, no target loses more than 2500 here.
        hpChange = hpChange > maxChange ? maxChange : hpChange;


        for (Fighter f : targets) {
            if (f.alive()) {
                f.attr.changeHp(action, hpChange, -1, 3);
                FighterPerformance.recordHurtBuff(action, buff.owner, f, hpChange, buff.tpl);
                f.checkDead(action);
            }
        }

        Iterator<Buff> iter = buff.owner.buff.list.iterator();
        int removeNum = 0;
        // Walks the list in order and stops after useNum tagged buffs, so fewer are removed when
        // fewer exist; removing through the iterator keeps the walk valid while the list shrinks.
        while (iter.hasNext() && removeNum < useNum) {
            Buff bf = iter.next();
            if (bf.containTag(tagStr)) {
                action.addResult(new BuffRemoveResult().pidSet(buff.owner).buffPidSet(bf.pid).buffTidSet(bf.tid));
                iter.remove();
                removeNum++;
            }
        }
    }
}
