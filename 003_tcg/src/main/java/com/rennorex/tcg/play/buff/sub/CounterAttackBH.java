/*
 * Marks the current move for a counter attack by the owner after it is hurt. The counter itself is
 * carried out by whatever reads these move fields.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "反击")
public class CounterAttackBH extends BuffHandler {

    public double hpScale;

    public int chance;

    @Override
    public void parse(String code) {

        LocationSearch ls = new LocationSearch(code);
        hpScale = ls.getDouble("效果比例",1.0);
        chance = ls.getInt("概率",10000);

    }

    @Override
    public void afterHurt(ActionCtx action, SkillEffect effect, double hurtVal, boolean isStrike) {
        super.afterHurt(action, effect, hurtVal, isStrike);
        if (!action.detail.allowCounterAttackGet()){
            return;
        }
        if (buff.owner.dead){
            return;
        }
        // Each successful roll overwrites all four fields. With several counter buffs, the last
        // one to succeed decides the buff tid and hp scale. The defaults are scale 1.0 and chance
        // 10000.
        if (XT.chance(chance)){
            action.move.counterAttack=true;
            action.move.counterAttackBuffTid = buff.tid;
            action.move.counterAttacker=buff.owner;
            action.move.counterAttackHpScale=hpScale;
        }
    }
}
