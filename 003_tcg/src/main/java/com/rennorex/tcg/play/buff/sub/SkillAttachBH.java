/*
 * Turns a 基准/附加BuffID/概率/Buff处理顺序/附加属性/技能/技能标签 config into filters and payloads, and reacts to the
 * owner's skill output when the skill matches. A match by skill id or by one shared tag either
 * queues the buff on the effect for ordered settlement or rolls to add it to the caster at once,
 * depending on base. In both cases the configured attribute is added to the caster's extra
 * attributes. parse must run first, since toString and handleOutput only read the fields it fills.
 * handleOutput returns BuffNext.next whether or not the skill matched.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "为技能附加buff或属性")
public class SkillAttachBH extends BuffHandler {

    /**
     * Read from 基准 with default 2; only the value 2 takes the queued path in handleOutput, and
     * every other value takes the direct chance roll.
     */
    public byte base;

    public int buffId;

    /**
     * Read from 概率 with default 10000; toString divides by 100 for a percent, so 10000 shows as
     * 100% and 2550 shows as 25% because integer division drops the fraction.
     */
    public int chance;

    public byte order;

    /**
     * Stays null when 附加属性 is blank, and in that case is passed to casterAttrExt.add as null.
     */
    public FightAttr attr;

    /**
     * toString and handleOutput treat a null list as no id filter, and a null skillTags list as no
     * tag filter.
     */
    public List<Integer> skillIdList;

    public List<String> skillTags;

    @Override
    public void parse(String code) {

        LocationSearch ls = new LocationSearch(code);

        base = ls.getByte("基准", (byte) 2);

        buffId = ls.getInt("附加BuffID", -1);

        chance = ls.getInt("概率", 10000);

        order = ls.getByte("Buff处理顺序", (byte) 1);

        String attrCode = ls.get("附加属性");

        if (StringUtils.isNotBlank(attrCode)) {
            this.attr = new FightAttr(attrCode);
        }

        skillIdList = StrTools.strList2intList(ls.getList("技能"));

        skillTags = ls.getList("技能标签");
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        boolean available = false;

        if (skillIdList != null) {
            sb.append("如果使用技能ID=");
            for (int i = 0; i < skillIdList.size(); i++) {

                Integer skillId = skillIdList.get(i);

                sb.append(skillId);

                if (i != skillIdList.size() - 1) {
                    sb.append(" 或 ");
                }
            }
            sb.append(",");
            available = true;
        }

        if (skillTags != null) {

            sb.append("如果使用技能标签=");

            for (int i = 0; i < skillTags.size(); i++) {

                String skillTag = skillTags.get(i);

                sb.append(skillTag);

                if (i != skillTags.size() - 1) {
                    sb.append(" 或 ");
                }
            }
            sb.append(",");
            available = true;
        }

        // With neither filter present, the text calls the config invalid and leaves out the chance
        // and buff id.
        if (!available) {
            sb.append("缺少适配技能，因此是无效配置");
        } else {
            sb.append("，则以" + (this.chance / 100) + "%概率施加id=" + this.buffId + "的buff");
        }

        sb.append(",Buff处理顺序=" + GDBuff.SettleOrder.description(this.order));

        return sb.toString();
    }

    @Override
    public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {

        boolean ok = false;

        // The id check comes first; tags are checked only when the id list is null or lacks the
        // skill id, and one tag in common is enough.
        if (skillIdList != null && skillIdList.contains(effect.skr.id)) {
            ok = true;
        } else if (skillTags != null && effect.skr.tags != null) {
            for (String tag : effect.skr.tags) {
                if (skillTags.contains(tag)) {
                    ok = true;
                    break;
                }
            }
        }

        if (ok) {

            if (2 == this.base) {
                // 交由技能效果按顺序结算
                effect.needBuffAdd(buffId, chance, order);
            } else {
                // 直接按概率给施法者添加
                if (XT.chance(chance)) {
                    effect.situation.caster.buff.tryAdd(action, effect.situation.caster, buffId);
                }
            }

            // The attribute is added on every match, even when the direct chance roll fails and no
            // buff is added.
            effect.casterAttrExt.add(attr);
        }

        return BuffNext.next;
    }
}
