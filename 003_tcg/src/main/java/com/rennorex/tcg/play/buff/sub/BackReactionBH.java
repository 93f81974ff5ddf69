/*
 * Hurts the buff owner each time they use a skill whose effect and nature match the config, using
 * a formula on a chosen fighter. The caster's type-74 buffs scale the damage. A tag on the owner
 * lets the hit crit, and an OfferParamBH on that tagged buff sets how much of the damage heals the
 * caster.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.DynAttr;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.config.d.GDSkill;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.AttrChangeResult;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 反噬
 */
@ApiClass(note = "反噬")
public class BackReactionBH extends BuffHandler {

    public DynAttr dyn; // 反噬依据
    public byte base; // 反噬基准
    public byte effect; // 判定效果
    public byte nature;

    /**
     * When the owner carries this tag, the hit can crit, and the heal rate is looked up on that
     * buff.
     */
    private String useTag;

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);

        this.dyn = new DynAttr(ls.get("反噬依据"));
        this.base = ls.getByte("反噬基准", (byte) 0);
        this.effect = ls.getByte("技能效果", (byte) 0);
        this.nature = ls.getByte("技能性质", (byte) 0);
        this.useTag = ls.get("启用标签");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("携带该状态的单位每次使用");
        sb.append(GDSkill.Effect.description(this.effect)).append("技能");
        sb.append("且技能性质为").append(GDSkill.Nature.description(this.nature));
        sb.append("时").append("会受到依据");
        sb.append(GDBuff.Base.description(this.base)).append("的");
        sb.append(this.dyn).append("的伤害");

        return sb.toString();
    }

    @Override
    public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
        // Only skill rows of type 0 or 1 are checked further.
        if (effect.skr.type != 1 && effect.skr.type != 0) {
            return BuffNext.next;
        }
        if (effect.skr.effectType != this.effect) {
            return BuffNext.next;
        }
        if (effect.skr.effect.nature != this.nature) {
            return BuffNext.next;
        }

        Fighter f = GDBuff.Base.choose(this.base, this.buff.owner, this.buff.caster, effect.situation.caster, target);
        double hpChange = this.dyn.vof(f.attr.total());

        // BUFF强化
        double scale = 1;
        // Example: two type-74 buffs with 反噬提升 0.2 and 0.3 give a scale of 1.5, so a base of 100
        // becomes 150.
        List<Buff> intensifyBuffList = this.buff.caster.buff.getSomeByType(74);
        for (Buff buff : intensifyBuffList) {
            scale += buff.exchange.getValueDouble("反噬提升", 0d);
        }
        hpChange = hpChange * scale;

        AttrChangeResult result = new AttrChangeResult().reasonSet(3);

        // 是否暴击
        if (StringUtils.isNotBlank(this.useTag) && this.buff.owner.buff.containTag(this.useTag)) {
            // Chance is caster strike minus owner strikeAnti, over 10000: 3000 against 1000 gives
            // 0.2, and a difference of zero or below never crits.
            double strikeRate = (this.buff.caster.attr.total().strike() - this.buff.owner.attr.total().strikeAnti()) / 10000.0;
            if (Math.random() < strikeRate) {
                result.strikeSet(true);

                // 修正系数
                hpChange *= HurtSE.getStrikeScale(this.buff.caster.job, this.buff.caster.attr.total(), this.buff.owner.attr.total());
            }
        }

        // hpChange is cut to an int, then replaced by what changeHp returns; that value drives
        // both the record and the heal.
        hpChange = this.buff.owner.attr.changeHp(action, (int) hpChange, -1, result);

        // 记录下BUFF制造的伤害
        FighterPerformance.recordHurtBuff(action, this.buff.caster, this.buff.owner, (int) hpChange, this.buff.tpl);

        // 按比例为施法者回血
        if(hpChange > 0){
            String rateStr = null;

            // The rate is parameter 1 of the first OfferParamBH on the owner's tagged buff;
            // Double.valueOf throws on a non-numeric value.
            Buff tagBuff = this.buff.owner.buff.getOneByTag(this.useTag);
            if(null != tagBuff){
                for(BuffHandler bh: tagBuff.handlerList){
                    if(OfferParamBH.class.isInstance(bh)){
                        rateStr = ((OfferParamBH) bh).getParam(1);
                        break;
                    }
                }
            }

            if(null != rateStr){
                double rate = Double.valueOf(rateStr);
                if(rate > 0){
                    // Example: rate 0.5 after 150 damage heals the caster 75.
                    this.buff.caster.attr.changeHp(action, rate * hpChange, 1, 3);
                }
            }
        }

        return BuffNext.next;
    }

}
