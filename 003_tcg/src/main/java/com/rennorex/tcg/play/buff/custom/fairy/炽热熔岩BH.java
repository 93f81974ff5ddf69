/*
 * Damages its owner on each phase-2 use, based on the caster's total attack. When the owner dies,
 * it tries addBuffId on the living members of the owner's team. The hit may strike, with a chance
 * of the caster's strike minus the owner's strikeAnti and a multiplier from HurtSE. The loss is
 * recorded as buff damage from the caster and followed by a death check.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.AttrChangeResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 祝融
 */
@ApiClass(note = "祝融仙器技能")
public class 炽热熔岩BH extends BuffHandler {

    private double rate;

    private int addBuffId;

    @Override
    public void afterInitialize() {
        LocationSearch args = buff.tpl.scriptArgs;
        rate = args.getDouble("伤害比率", 0);
        addBuffId = args.getInt("Buff添加", 0);
    }

    @Override
    public boolean use(ActionCtx action, byte phase) {
        if (phase != 2) {
            return false;
        }
        if (rate <= 0) {
            return false;
        }
        if (buff.owner.dead) {
            return false;
        }

        // Reason 3 goes with this hp change, together with the strike flag set below.
        AttrChangeResult result = new AttrChangeResult().reasonSet(3);

        double hpChange =  buff.caster.attr.total().attTotal() * rate;
        // Example: strike 3000 against strikeAnti 1000 gives 0.2, a 20% chance; a negative value
        // never strikes, since Math.random is never below it.
        double strikeRate = (buff.caster.attr.total().strike() - buff.owner.attr.total().strikeAnti()) / 10000.0;
        if (Math.random() < strikeRate) {
            result.strikeSet(true);
            hpChange *= HurtSE.getStrikeScale(buff.caster.job, buff.caster.attr.total(), buff.owner.attr.total());
        }
        buff.owner.attr.changeHp(action, hpChange, -1, result);
        FighterPerformance.recordHurtBuff(action, buff.caster, buff.owner, hpChange, buff.tpl);
        buff.owner.checkDead(action);
        return true;
    }

    @Override
    public void onDead(ActionCtx act) {
        if (addBuffId <= 0) {
            return;
        }
        List<HeroFighter> tempList = new ArrayList<>();
        // The team is copied before filtering, so removing dead fighters leaves the situation's
        // list untouched.
        tempList.addAll(act.situation.getTeam(this.buff.owner, true));
        Iterator<HeroFighter> iter = tempList.iterator();
        while (iter.hasNext()) {
            HeroFighter hf = iter.next();
            if (hf.dead) {
                iter.remove();
            }
        }

        for (HeroFighter hf : tempList) {
            // buff.caster is passed as the source of the new buff, not the dead owner.
            hf.buff.tryAdd(act, this.buff.caster, addBuffId, null);
        }
    }
}
