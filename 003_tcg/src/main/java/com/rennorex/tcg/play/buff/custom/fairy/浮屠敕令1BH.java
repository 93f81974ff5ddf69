/*
 * Tries buff buffId on every living member of getTeam(owner, true) other than the owner. use does
 * this in phase 2, and afterMiss does it as well when the "闪避是否作用" argument is true. Both return
 * early when the owner is dead or buffId is 0.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

@ApiClass(note = "李靖仙器技能3-2")
public class 浮屠敕令1BH extends BuffHandler {
    private int buffId;
    private boolean canUse;

    @Override
    public void afterInitialize() {
        LocationSearch args = buff.tpl.scriptArgs;
        buffId = args.getInt("Buff添加", 0);
        canUse = args.getBoolean("闪避是否作用", false);
    }

    private void addBuffToFriend(ActionCtx action) {
        List<HeroFighter> friendList = action.situation.getTeam(buff.owner, true);
        for (HeroFighter hf : friendList) {
            // Comparing pids leaves the owner out of its own team.
            if (hf.alive() && hf.getPid() != buff.owner.getPid()) {
                hf.buff.tryAdd(action, buff.owner, buffId, null);
            }
        }
    }

    @Override
    public boolean use(ActionCtx action, byte phase) {
        if (phase != 2) {
            return false;
        }
        if (buff.owner.dead) {
            return false;
        }
        if (0 == buffId) {
            return false;
        }
        addBuffToFriend(action);
        // Returns true once the buffs were tried, whether or not any tryAdd took effect.
        return true;
    }

    @Override
    public void afterMiss(ActionCtx action) {
        if (!canUse) {
            return;
        }
        if (buff.owner.dead) {
            return;
        }
        if (0 == buffId) {
            return;
        }
        addBuffToFriend(action);
    }
}
