/*
 * SE type that SEFactory builds for effect type 3; its setup and HP-change calculation come from
 * HpSE.
 */
package com.rennorex.tcg.play.effect;

import com.rennorex.tcg.play.effect.base.HpSE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * 直接杀死
 */
public class KillSE extends HpSE<KillSE> {

    @Override
    public void settle(ActionCtx action, Fighter target) {
    }
}
