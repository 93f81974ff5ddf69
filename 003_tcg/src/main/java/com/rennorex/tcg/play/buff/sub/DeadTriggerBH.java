/*
 * On the owner's death, optionally heals every other living hero on the owner's team by a fraction
 * of the owner's total attack, then reports the buff as used.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.part.FightTeam;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "死亡后触发某些行为")
public class DeadTriggerBH extends BuffHandler {

    public static final byte ACTION_NULL = 0;
    /**
     * 按比例回复我方其他存活单位攻击力的生命值
     */
    public static final byte ACTION_WE_HP_CASTER_ATT = 1;

    public byte action;

    public double rate;

    @Override
    public void parse(String code) {

        LocationSearch ls = new LocationSearch(code);
        action = ls.getByte("行为",ACTION_NULL);
        rate = ls.getDouble("比例",0.0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("死亡后:");
        if (action==ACTION_NULL){
            sb.append("无行为");
        }else if (action == ACTION_WE_HP_CASTER_ATT){
            sb.append("回复我方全体单位"+(rate*100)+"%施法者攻击力的生命值");
        }
        return sb.toString();
    }

    @Override
    public void onDead(ActionCtx action) {

        if (this.action==ACTION_WE_HP_CASTER_ATT){
            // The amount is fixed once from the dying owner's attack and truncated to int. For
            // example, rate 0.15 with attack 1001 gives 150.15, so each ally gets 150.
            double hpVal = rate*buff.owner.attr.total().attTotal();
            FightTeam we = action.round.play.teamVS.getTeam(buff.owner.team);
            we.heros.forEach(hf->{
                // The pid comparison keeps the owner out. afterUse runs only for this action code,
                // and action 0 does nothing.
                if (hf.alive() && hf.getPid()!=buff.owner.getPid()){
                    hf.attr.changeHp(action,(int)hpVal,1,3);
                }
            });
            buff.afterUse(action);
        }
    }
}
