/*
 * Builds a ready BuffAddSE for an absorb buff: a BuffAddCfg carrying id, chance and order 2, plus
 * a BuffParam whose hp holds the absorb amount.
 */
package com.rennorex.tcg.play.buff;

import com.rennorex.tcg.game.config.fight.buff.BuffAddCfg;
import com.rennorex.tcg.play.effect.BuffAddSE;

/**
 * 外观模式
 * 方便构造Buff操作的facade
 */
public class BuffFacade {
    /**
     * 构建一个吸收类Buff生成目标的操作
     */
    public static BuffAddSE createAbsorbBuffAddSE(int buffId, int chance, int hp) {
        BuffAddSE addSE = new BuffAddSE();
        BuffAddCfg addCfg = new BuffAddCfg();
        addCfg.id = buffId;
        addCfg.chance = chance;
        addCfg.order = 2;
        addSE.cfg = addCfg;
        addSE.param = new BuffParam();
        addSE.param.hp = hp;
        return addSE;
    }
}
