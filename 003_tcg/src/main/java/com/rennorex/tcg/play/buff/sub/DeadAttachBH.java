/*
 * On the owner's death, rolls once and, on success, adds one configured buff to a set of fighters
 * chosen by a scope code, and optionally to the buff's caster. Every add runs under a new BUFF
 * action and names the dying owner as the source.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.d.GDSkill;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.List;

@ApiClass(note = "死亡后附加buff")
public class DeadAttachBH extends BuffHandler {

    public int buffId;
    public int chance;
    public byte scope;
    /**
     * 扩展范围
     */
    public byte scopeExt;
    /**
     * 扩展范围值 没有
     */
    private static final byte SCOPE_EXT_NULL = 0;
    /**
     * 扩展范围值 释放者
     */
    private static final byte SCOPE_EXT_CASTER = 1;

    @Override
    public void parse(String code) {

        LocationSearch ls = new LocationSearch(code);
        // buffId defaults to 0, which onDead treats as disabled; scope defaults to 2, the owner
        // alone.
        buffId = ls.getInt("附加BuffID",0);
        chance = ls.getInt("概率",10000);
        scope = ls.getByte("范围",(byte) 2);
        scopeExt = ls.getByte("扩展范围",SCOPE_EXT_NULL);
    }

    @Override
    public String toString() {
        String tarDesc = "【";
        if (scope!=-1){
            tarDesc+=GDSkill.Scope.description(scope);
            if (scopeExt!=SCOPE_EXT_NULL){
                tarDesc += " 以及 ";
            }
        }
        if (scopeExt==SCOPE_EXT_CASTER){
            tarDesc += "buff施放者";
        }
        tarDesc+="】";
        // Integer division drops fractions, so chance 2550 prints 25%.
        return "死亡后，有"+chance/100+"%"+"的概率为"+ tarDesc +"附加Buff(id="+buffId+")";

    }

    @Override
    public void onDead(ActionCtx act) {
        super.onDead(act);
        MoveCtx move = act.move;

        //附加动作
        ActionCtx action = new ActionCtx(move, PlayEnum.ActionType.BUFF, buff.pid,
                buff.tid, null);
        // The action is built before the roll but joins the move only when a buff is going to be
        // added.
        if (buffId > 0 && XT.chance(chance) ){
            move.addAction(action);

            // Scope codes as handled here: 2 is the owner; 0 is every fighter from getTeam(owner,
            // false); 1 is every fighter from getTeam(owner, true); 3 is that same list except the
            // owner's position; 4 is every hero in teamVS.heroList. Any other value adds to no one
            // by scope.
            if (scope==2){
                buff.owner.buff.tryAdd(action, buff.owner, buffId);

            }else if (scope == 0){
                List<HeroFighter> teamList = action.situation.getTeam(buff.owner, false);
                // Returning on a null list also skips the caster extension below.
                if (null==teamList ){
                    return;
                }
                teamList.forEach(h -> {

                    h.buff.tryAdd(action, buff.owner, buffId);
                });
            }else if (scope == 3){
                List<HeroFighter> teamList = action.situation.getTeam(buff.owner, true);
                if (null==teamList ){
                    return;
                }
                teamList.forEach(h -> {
                    if (buff.owner.pos != h.pos)
                        h.buff.tryAdd(action, buff.owner, buffId);
                });
            }else if (scope==1){
                List<HeroFighter> teamList = action.situation.getTeam(buff.owner, true);
                if (null==teamList ){
                    return;
                }
                teamList.forEach(h -> {
                    h.buff.tryAdd(action, buff.owner, buffId);
                });
            }else if (scope==4){
                action.round.play.teamVS.heroList.forEach(h -> {
                    h.buff.tryAdd(action, buff.owner, buffId);
                });
            }
            // Runs after any scope, including an unhandled one, so scope -1 with extension 1
            // targets the caster alone.
            if (scopeExt==SCOPE_EXT_CASTER){
                buff.caster.buff.tryAdd(action,buff.owner,buffId);
            }
        }
    }
}
