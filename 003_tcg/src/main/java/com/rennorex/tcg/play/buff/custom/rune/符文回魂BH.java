/*
 * Revives the owner in a later round after death. onDead records the round of death. Each later
 * call to use rolls a chance that rises every round until revival is certain. On success it
 * restores a share of HP, reports a ResurrectResult and notifies the owner's buffs. The 禁用回魂
 * command blocks the record until the next beforeMove.
 */
package com.rennorex.tcg.play.buff.custom.rune;

import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.debug.FLog;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.ResurrectResult;

import org.apache.commons.lang3.StringUtils;

// 符文 - 回魂（判定有效后，复活）
// 该BUFF挂在自身目标身上
public class 符文回魂BH extends BuffHandler {
    /**
     * Round of the pending death. A value of -1 means no revival is pending.
     */
    private int activeRoundIndex = -1;
    /**
     * A value of -1 means the arguments are not read yet, and 0 means revivals are used up.
     */
    private int availableTimes = -1;
    private int initChance = 0;

    // 递增概率
    private int addChance = 0;
    // 复活血量比例
    private double hpRate = 0;

    // 是否能被灭魂禁掉回魂（默认可以）
    private boolean enabled = true;

    /**
     * Only 禁用回魂 is handled and returns true. Any other command returns false.
     */
    @Override
    public boolean changeState(ActionCtx action, String cmd, Object value) {
        if (StringUtils.equals("禁用回魂", cmd)) {
            enabled = false;
            return true;
        }
        return false;
    }

    @Override
    public void beforeMove() {
        enabled = true;
    }

    @Override
    public void onDead(ActionCtx act) {
        // 如果被灭魂禁掉了，就直接返回
        if (!enabled) {
            // A disabled death records no round, so use never revives from it.
            return;
        }
        // 如果尝试次数没有了，那么就直接返回
        if (availableTimes == 0) {
            return;
        }
        // 第一次生效，初始化属性
        if (availableTimes < 0) {
            // 最大生效次数
            availableTimes = buff.tpl.scriptArgs.getInt("生效次数", 1);
            // 概率初始值
            initChance = buff.tpl.scriptArgs.getInt("初始概率", 500);
            // 概率递增值
            addChance = buff.tpl.scriptArgs.getInt("增加概率", 500);
            // 复活血量比例
            hpRate = buff.tpl.scriptArgs.getDouble("复活比例", .15);
        }

        // 第一次使用，设置开始生效的轮次
        if (activeRoundIndex < 0) {
            // Kept if already set, so a repeat death before revival does not restart the count.
            activeRoundIndex = act.round.index;
        }
    }

    @Override
    public boolean use(ActionCtx action, byte phase) {
        // 如果尝试次数没有了，那么就直接返回
        if (availableTimes == 0) {
            // use returns true on every path.
            return true;
        }

        // 如果都未生效，直接返回
        if (activeRoundIndex < 0) {
            return true;
        }

        if (!buff.owner.dead) {
            return true;
        }

        // The round of death itself gives 0 and never revives.
        int intervalRound = action.round.index - activeRoundIndex;
        // 如果还在原本的轮数，就返回
        if (intervalRound <= 0) {
            return true;
        }
        boolean revive;
        if (intervalRound < 5) {
            // 计算概率（需要逐步增加概率）
            // 死亡后第1轮，初始概率
            // 死亡后第2轮，初始概率 + 1*增加概率
            // 以此类推，第5轮起必定复活
            int chance = initChance + addChance * (intervalRound - 1);
            // Example: with both chances at 500, the third round after death rolls 500 + 500 × 2 =
            // 1500.
            revive =  XT.chance(chance);
        } else {
            revive = true;
        }

        if (revive) {
            FLog.log(99999, "符文回魂让其复活了！");
            // 计算复活目标的血量
            double hpReset = buff.owner.attr.total().hpTotal() * hpRate;

            // 复活目标状态
            availableTimes -= 1;
            // Clearing the round lets a later death start a new count. With 生效次数 at 1, only one
            // revival happens.
            activeRoundIndex = -1;
            buff.owner.dead = false;
            buff.owner.attr.self.hpCur(hpReset);
            ResurrectResult result = new ResurrectResult().pidSet(buff.owner).hpCurSet(hpReset);
            result.triggerTypeSet(ResurrectResult.RESURRECT_BUFF).triggerIdSet(this.buff.tid);
            // The owner must be a HeroFighter, or this cast throws.
            result.skinIdSet(((HeroFighter)this.buff.owner).skin);
            action.addResult(result);

            // 通知BUFF已复活
            buff.owner.buff.afterResurrect(action.move);
        }

        return true;
    }
}
