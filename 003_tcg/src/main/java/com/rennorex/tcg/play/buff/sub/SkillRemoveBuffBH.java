/*
 * Parses a dispel config of the form rules@tags and, whenever the owner's skill output matches,
 * queues every dispel rule on the skill effect. The part before '@' is split on '#' into
 * BuffRemoveCfg entries. The optional part after it is split on '#' into skill tags. Without tags
 * any skill triggers the handler, and a blank code leaves both lists null, so nothing is ever
 * queued.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.fight.buff.BuffRemoveCfg;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "使用技能时驱散Buff的Buff")
public class SkillRemoveBuffBH extends BuffHandler {

    public List<BuffRemoveCfg> buffRemoveCfgList;

    public List<String> skillTagList;

    @Override
    public void parse(String code) {

        if (StringUtils.isBlank(code)) {
            return;
        }

        // Example: "a#b@t1#t2" gives two removal configs parsed from a and b, plus the tags t1 and
        // t2; a code without '@' yields only removal configs. parts can even be empty for a code
        // made only of '@' characters, because split drops trailing empty strings.
        String[] parts = code.split("@");

        if (parts.length > 0) {
            String buffRemoveRule = parts[0];
            buffRemoveCfgList = new ArrayList<>();
            String[] itemArr = buffRemoveRule.split("#");
            for (String item : itemArr) {
                BuffRemoveCfg cfg = new BuffRemoveCfg();
                cfg.parse(item);
                buffRemoveCfgList.add(cfg);
            }
        }

        if (parts.length > 1) {
            String skillTagCode = parts[1];
            skillTagList = StrTools.strArr2strList(skillTagCode.split("#"));
        }
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("该buff拥有者");
        // A null tag list is described as any skill, which matches the null check in handleOutput.
        if (skillTagList == null) {
            sb.append("在使用任何技能时");
        } else {
            sb.append("在使用含有如下技能标签的技能时(");
            skillTagList.forEach(tag -> sb.append(tag + " "));
            sb.append(")");
        }
        sb.append(",会有如下行为：");
        if (buffRemoveCfgList != null) {
            buffRemoveCfgList.forEach(cfg -> sb.append(cfg.description + ";"));
        }
        return sb.toString();
    }

    @Override
    public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {

        // A null tag list means no filter; otherwise containTag on the skill row decides whether
        // the rules are queued.
        if (skillTagList == null || effect.skr.containTag(skillTagList)) {

            if (buffRemoveCfgList != null) {
                buffRemoveCfgList.forEach(cfg -> effect.needBuffRemove(cfg));
            }
        }

        return BuffNext.next;
    }
}
