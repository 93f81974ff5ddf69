/*
 * FightParam variant that, at fight begin, gives every hero of team a a scene attribute block.
 * Each field of that block is scale times the matching field of the hero's total attributes. Team
 * b is left untouched.
 */
package com.rennorex.tcg.play.param;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.proce.play.PlayCtx;

/**
 * 叠加属性百分比
 */
public class AddAttrPercentFightParam extends FightParam {

    private double scale;

    public AddAttrPercentFightParam(double scale) {
        this.scale = scale;
    }

    @Override
    public void onFightBegin(PlayCtx play) {
        // The base hooks run first: hp inheritance, monster hp rates, hero list reload and skill
        // appends.
        super.onFightBegin(play);
        play.teamVS.a.heros.forEach(fighter -> {
            // A fresh FightAttr replaces any earlier scene block, so running this again does not
            // stack bonuses.
            fighter.attr.scene = new FightAttr();
            // Example: with total hp 10000 and scale 0.1, both hpCur and hp get 1000, so the added
            // current hp matches the added maximum.
            fighter.attr.scene.hpCur(fighter.attr.total().hp() * scale);
            fighter.attr.scene.hp(fighter.attr.total().hp() * scale);
            // Example: total att 1000 with scale 0.2 gives scene att 200; every following stat is
            // scaled the same way.
            fighter.attr.scene.att(fighter.attr.total().att() * scale);
            fighter.attr.scene.def(fighter.attr.total().def() * scale);
            fighter.attr.scene.speed(fighter.attr.total().speed() * scale);

            fighter.attr.scene.strike(fighter.attr.total().strike() * scale);
            fighter.attr.scene.strikeAtt(fighter.attr.total().strikeAtt() * scale);
            fighter.attr.scene.ctrl(fighter.attr.total().ctrl() * scale);

            fighter.attr.scene.strikeAnti(fighter.attr.total().strikeAnti() * scale);
            fighter.attr.scene.ctrlAnti(fighter.attr.total().ctrlAnti() * scale);

            fighter.attr.scene.hit(fighter.attr.total().hit() * scale);
            fighter.attr.scene.hurtIgn(fighter.attr.total().hurtIgn() * scale);

            fighter.attr.scene.miss(fighter.attr.total().miss() * scale);
            fighter.attr.scene.heal(fighter.attr.total().heal() * scale);
            fighter.attr.scene.healed(fighter.attr.total().healed() * scale);

            fighter.attr.scene.damageAdd(fighter.attr.total().damageAdd() * scale);
            fighter.attr.scene.damageAddPhy(fighter.attr.total().damageAddPhy() * scale);
            fighter.attr.scene.damageAddMagic(fighter.attr.total().damageAddMagic() * scale);
            fighter.attr.scene.hurtIgnPhy(fighter.attr.total().hurtIgnPhy() * scale);
            fighter.attr.scene.hurtIgnMagic(fighter.attr.total().hurtIgnMagic() * scale);
        });
    }
}
