/*
 * Adds a configured attribute bonus to the caster side of an outgoing effect once for each buff on
 * the target that has the configured tag, up to a maximum count.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "随BUFF层数临时添加属性")
public class AddAttrWithBuffPileBH extends BuffHandler {
    private String tagStr;//标签
    private FightAttr attr;// 增加各项属性
    // 上限
    private int maxCount;

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        this.tagStr = ls.get("标签");

        String listStr = ls.get("属性增加");
        if (null != listStr) {
            this.attr = new FightAttr(listStr);
        }

        this.maxCount = ls.getInt("最大数量", 0);
    }

    @Override
    public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
        int count = target.buff.countBuff(this.tagStr);
        // Example: 5 tagged buffs with a cap of 3 add the bonus 3 times; the default cap of 0 adds
        // nothing.
        count = count > this.maxCount ? this.maxCount : count;

        while (count-- > 0) {
            effect.casterAttrExt.add(this.attr);
        }
        return BuffNext.next;
    }
}
