/*
 * Gives its owner three effects. After a hit with a listed skill, afterOneAttack splashes part of
 * the HP change onto one random living member of the target's side, other than the target. Each HP
 * loss adds stacks of a buff to the owner in proportion to the loss. On death, onDead strips the
 * owner's tagged buffs and hits every living enemy, and each stripped buff raises the damage.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 冥河
 */
@ApiClass(note = "冥河仙器技能")
public class 血祭之舞BH extends BuffHandler {

    /** 技能ID列表 **/
    private List<Integer> skillIdsList;

    /** 溅射比率 **/
    private double spatterRate;

    /** 损血比例 **/
    private double hpLossRate;
    /**
     * Buff added to the owner once for each hpLossRate slice of HP lost. A value of 0 turns
     * afterHpChange off.
     */
    private int addBuffId;

    /**
     * Tag of the owner's buffs that onDead removes and counts.
     */
    private String tagStr;

    /** 攻击比率 **/
    private double attRate;
    /**
     * Extra attack multiple for each buff removed in onDead.
     */
    private double addHurtRate;

    @Override
    public void afterInitialize() {
        LocationSearch args = buff.tpl.scriptArgs;
        String listStr = args.get("技能");
        if (null != listStr) {
            // The list is split on #, so "101#102" gives [101, 102]. Without it, skillIdsList
            // stays null and afterOneAttack returns at once.
            String[] arr = listStr.split("#");
            this.skillIdsList = StrTools.strArr2intList(arr);
        }
        this.spatterRate = args.getDouble("溅射比率", 0);
        this.hpLossRate = args.getDouble("损血比率", 0);
        this.addBuffId = args.getInt("Buff添加", 0);
        this.tagStr = args.get("标签");
        this.attRate = args.getDouble("攻击比率", 0);
        this.addHurtRate = args.getDouble("附加比率", 0);
    }

    @Override
    public void afterOneAttack(ActionCtx action, double hpChange, HeroSkillRow skr, Fighter target) {
        if (XT.isBlank(this.skillIdsList) || 0 == this.spatterRate) {
            return;
        }

        if (!this.skillIdsList.contains(skr.id)) {
            return;
        }

        if (hpChange <= 0) {
            return;
        }

        // Works on a copy, so the removals below leave the team list untouched. The target,
        // matched by pid, and dead members are dropped.
        List<HeroFighter> enemyList = new ArrayList<>();
        enemyList.addAll(action.situation.getTeam(target, true));
        Iterator<HeroFighter> iter = enemyList.iterator();
        while (iter.hasNext()) {
            HeroFighter hf = iter.next();
            if (hf.getPid() == target.getPid() || hf.dead) {
                iter.remove();
            }
        }

        if (enemyList.isEmpty()) {
            return;
        }

        // 找出一个目标
        enemyList = XT.randomPick(enemyList, 1, false);

        // 溅射目标
        HeroFighter randHf = enemyList.get(0);

        // Example: an hpChange of 1000 at spatterRate 0.3 splashes 300.
        double spatterDamage = this.spatterRate * hpChange;

        randHf.attr.changeHp(action, spatterDamage, -1, 3);
        FighterPerformance.recordHurtBuff(action, buff.owner, randHf, spatterDamage, buff.tpl);
        randHf.checkDead(action);
    }

    @Override
    public void afterHpChange(ActionCtx action, double changeVal, int sign) {
        if (this.buff.owner.isDying()) {
            return;
        }


        if (this.hpLossRate <= 0) {
            return;
        }

        if (this.addBuffId == 0) {
            return;
        }

        if (sign > 0) {
            return;
        }

        // Counts whole slices of total HP lost in this one change. With 10000 HP at 0.1 a slice is
        // 1000, so a 2500 loss adds 2 buffs. The leftover 500 is not carried over to later
        // changes.
        int buffNum = (int) (changeVal / (this.buff.owner.attr.total().hpTotal() * this.hpLossRate));
        if (buffNum <= 0) {
            return;
        }
        while (buffNum-- > 0) {
            this.buff.owner.buff.tryAdd(action, this.buff.owner, this.addBuffId);
        }
    }

    @Override
    public void onDead(ActionCtx action) {
        // A blank tagStr removes nothing and leaves buffNum at 0.
        int buffNum = 0;
        if (StringUtils.isNotBlank(tagStr)) {
            Iterator<Buff> iterator = this.buff.owner.buff.list.iterator();
            while (iterator.hasNext()) {
                Buff buff = iterator.next();
                if (buff.containTag(tagStr)) {
                    // 移除
                    buff.validSet(action, false, (byte) 0);
                    buffNum++;
                }
            }
        }


        // 伤害计算
        double hpChange = this.buff.owner.attr.total().attTotal() * (buffNum * this.addHurtRate + this.attRate);
        // Example: attack 2000 with 3 removed buffs, addHurtRate 0.1 and attRate 0.5 deals 2000 ×
        // 0.8 = 1600 to each living enemy. A zero result skips the attack.
        if (hpChange > 0) {
            // 对敌方进行攻击
            List<HeroFighter> enemyList = action.situation.getTeam(this.buff.owner, false);
            for (HeroFighter hf : enemyList) {
                if (hf.alive()) {
                    hf.attr.changeHp(action, hpChange, -1, 3);
                    FighterPerformance.recordHurtBuff(action, this.buff.owner, hf, hpChange, this.buff.tpl);
                    // The kill is the dead owner's, not the mover's, who may be hf's teammate.
                    hf.checkDead(action, this.buff.owner);
                }
            }
        }
    }
}
