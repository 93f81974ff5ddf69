/*
 * In phase 0, scans the team from getTeam(owner, false) for a buff with the configured tag and
 * sums the used counts of its ForwardUseBuffBH handlers. That sum sets how many passes of
 * addBuffId are tried on each living fighter of the same team, with at least one pass. A blank
 * tag, a buff id of 0 or a dead owner makes use return false without doing anything.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.sub.ForwardUseBuffBH;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "灵媒魔女仙器技能")
public class 木偶戏BH extends BuffHandler {
    private int addBuffId;
    private String tagStr;

    @Override
    public void afterInitialize() {
        LocationSearch args = buff.tpl.scriptArgs;

        addBuffId = args.getInt("Buff添加", 0);
        tagStr = args.get("标签");
    }

    @Override
    public boolean use(ActionCtx action, byte phase) {
        if (phase != 0) {
            return false;
        }
        if (StringUtils.isBlank(tagStr) || 0 == addBuffId) {
            return false;
        }
        if (buff.owner.dead) {
            return false;
        }
        int totalNum = 0;
        List<HeroFighter> enemyList = action.situation.getTeam(buff.owner, false);
        for (HeroFighter hf : enemyList) {
            // Only the one buff returned by getOneByTag is inspected per fighter, so other buffs
            // with the same tag add nothing to the count.
            Buff bf = hf.buff.getOneByTag(tagStr);
            if (null == bf) {
                continue;
            }
            for (BuffHandler bh : bf.handlerList) {
                if (ForwardUseBuffBH.class.isInstance(bh)) {
                    ForwardUseBuffBH tbh = (ForwardUseBuffBH) bh;
                    totalNum += tbh.getUsedNum();
                }
            }
        }
        // one extra round of buffs for every 10 uses
        int needAddBuffNum = 1 + totalNum / 10;

        // Integer division: totalNum 25 gives 1 + 2 = 3 passes, and totalNum 0 still gives one
        // pass.
        while (needAddBuffNum-- > 0) {
            for (HeroFighter hf : enemyList) {
                // Life is checked again on every pass, so a fighter that is no longer alive gets
                // no further tries.
                if (hf.alive()) {
                    hf.buff.tryAdd(action, buff.owner, addBuffId);
                }
            }
        }
        return true;
    }
}
