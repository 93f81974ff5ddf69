/*
 * Moves one attribute from the buff owner to the caster on the round attribute layer, and can
 * share the same amount with the caster's strongest living teammates. Each use works out the
 * amount from the owner, undoes an earlier steal from the same round, and then applies the new
 * one. stealVal, roundIndex and sharedSet carry this state between uses. onAdd may give the caster
 * a companion buff, and onInvalid undoes the last steal only for reason 7.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.DynAttr;
import com.rennorex.tcg.game.config.d.GDAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 属性被盗
 */
@ApiClass(note = "属性被盗")
public class AttrStealBH extends BuffHandler {

    public DynAttr dyn;
    public int attr;
    public int casterBuffId;

    /**
     * How many teammates receive the stolen amount; 0 turns sharing off.
     */
    private int shareNum;

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        this.casterBuffId = ls.getInt("施法者增加BuffID", -1);
        this.dyn = new DynAttr(ls.get("盗取值动态配置"));
        this.attr = ls.getInt("盗取属性", -1);
        this.shareNum = ls.getInt("分享数量", 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("依据=>").append(this.dyn);
        sb.append(" 来盗取").append(GDAttr.getKeyName(this.attr));

        if (this.casterBuffId > 0) {
            sb.append("，施法者增加BuffID=").append(this.casterBuffId);
        }

        return sb.toString();
    }

    /**
     * Amount moved by the last use, kept so it can be undone.
     */
    private int stealVal = 0;

    /**
     * Pids that received the shared value in the last use. The set is cleared on each use, so only
     * the fighters shared to by that use are reverted by -stealVal.
     */
    private Set<Integer> sharedSet = new HashSet<>();

    /**
     * Round index of the last use, compared to spot a second use in the same round.
     */
    private int roundIndex = 0;

    // 分享属性
    private void shareAttr(ActionCtx action, int val) {
        List<HeroFighter> shareList = new ArrayList<>();
        // Copies the team so entries can be removed without touching the list getTeam returned.
        shareList.addAll(action.situation.getTeam(this.buff.caster, true));

        Iterator<HeroFighter> iter = shareList.iterator();
        while (iter.hasNext()) {
            HeroFighter hf = iter.next();
            if (hf.dead || hf.getPid() == this.buff.caster.getPid()) {
                iter.remove();
            }
        }
        // 从大到小
        shareList.sort((f1, f2) -> {
            double s1 = f1.attr.total().attTotal();
            double s2 = f2.attr.total().attTotal();
            double ds = s1 - s2;
            if (ds > 0) {
                return -1;
            } else {
                return 1;
            }
        });

        // Example: shareNum 2 with teammates at attack 500, 300 and 100 gives the amount to the
        // 500 and 300 fighters.
        for (int i = 0; i < shareList.size() && i < this.shareNum; ++i) {
            HeroFighter hf = shareList.get(i);
            hf.attr.round.add(this.attr, val);

            this.sharedSet.add(hf.getPid());

            // A teammate gets the companion buff only when it holds none with that id.
            if (this.casterBuffId > 0 && hf.buff.countBuff(this.casterBuffId) <= 0) {
                hf.buff.tryAdd(action, this.buff.caster, this.casterBuffId, null);
            }
        }
    }

    @Override
    public boolean use(ActionCtx action, byte phase) {
        // Phase 2 does nothing and returns false.
        if (2 == phase) {
            return false;
        }

        // The amount is taken from the owner's current totals, before any same-round undo.
        int v = (int) this.dyn.vof(this.buff.owner.attr.total());
        // 检查是否是同回合，如果是，僵死者的属性值还原
        if (this.roundIndex == action.round.index) {
            this.buff.owner.attr.round.add(this.attr, this.stealVal);

            // 盗贼属性减少
            this.buff.caster.attr.round.add(this.attr, -this.stealVal);

            // 分享的属性也还原
            for (HeroFighter hf : action.situation.getTeam(this.buff.caster, true)) {
                if (this.sharedSet.contains(hf.getPid())) {
                    hf.attr.round.add(this.attr, -this.stealVal);
                }
            }
        }

        this.sharedSet.clear();

        this.buff.owner.attr.round.add(this.attr, -v);

        // 盗贼属性增加
        this.buff.caster.attr.round.add(this.attr, v);

        // 属性分享
        if (this.shareNum > 0) {
            this.shareAttr(action, v);
        }

        this.roundIndex = action.round.index;
        this.stealVal = v;
        return true;
    }

    @Override
    public void onAdd(ActionCtx action) {
        super.onAdd(action);

        if (this.casterBuffId > 0) {
            this.buff.caster.buff.tryAdd(action, this.buff.caster, this.casterBuffId);
        }
    }

    @Override
    public void onInvalid(ActionCtx action, byte invalidReason) {
        super.onInvalid(action, invalidReason);

        // 仅在失效原因为7时还原属性
        if (7 != invalidReason) {
            return;
        }

        // Nothing is undone when the last steal was zero or below.
        if (this.stealVal > 0) {
            // 僵死者属性还原
            this.buff.owner.attr.round.add(this.attr, this.stealVal);

            // 盗贼属性减少
            this.buff.caster.attr.round.add(this.attr, -this.stealVal);

            // 分享的属性也还原
            for (HeroFighter hf : action.situation.getTeam(this.buff.caster, true)) {
                if (this.sharedSet.contains(hf.getPid())) {
                    hf.attr.round.add(this.attr, -this.stealVal);
                }
            }

        }
    }

}
