/*
 * Works on the owner's outgoing skill effects, and only when the effect's skill id is in the
 * skill-id list; with no such list the handler does nothing. It compares the live counts of
 * getWeTeamLive and getEnemyTeamLive from the action's situation. When the first count is at least
 * the second, each configured Item is tried on the target as a buff. Otherwise the configured
 * attribute is added to the caster once per fighter of difference. All configuration is parsed
 * once in afterInitialize from the template's script arguments.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

public class 易势BH extends BuffHandler {
    /**
     * One entry of the "Buff添加" list, filled by SplitParser from a delimited string: buffId first,
     * then chance at order 1, with the annotation defaults used for absent values.
     */
    public static class Item {
        @SplitParse(note = "buffID", defaultValue = "-1")
        public int buffId;

        @SplitParse(note = "添加概率", defaultValue = "10000", order = 1)
        public int chance;

        @Override
        public String toString() {
            return "buffid:" + buffId + ",chance:" + chance;
        }
    }

    private List<Item> addBuffList;
    private FightAttr attr;
    private List<Integer> skillList;

    @Override
    public void afterInitialize() {
        String listStr = buff.tpl.scriptArgs.get("Buff添加");
        if (null != listStr) addBuffList = SplitParser.parse(Item.class, listStr);

        listStr = buff.tpl.scriptArgs.get("属性添加");
        if (null != listStr) attr = new FightAttr(listStr);

        listStr = buff.tpl.scriptArgs.get("生效技能ID");
        // Ids are separated by '#', e.g. "101#102" gives [101, 102].
        if (null != listStr) skillList = StrTools.strArr2intList(listStr.split("#"));
    }

    @Override
    public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
        if (null != skillList) {
            boolean isExist = false;
            for (Integer skillId : skillList) {
                if (skillId == effect.skr.id) {
                    isExist = true;
                    break;
                }
            }
            if (isExist) {
                List<HeroFighter> weList = action.situation.getWeTeamLive();
                List<HeroFighter> enemyList = action.situation.getEnemyTeamLive();
                // A tie also takes this branch: 3 live on each side tries the buffs and adds no
                // attributes.
                if (weList.size() >= enemyList.size()) {
                    if (null != addBuffList) {
                        for (Item item : addBuffList) {
                            if (XT.chance(item.chance)) target.buff.tryAdd(action, buff.owner, item.buffId, null);
                        }
                    }
                } else {
                    // Example: 2 live on getWeTeamLive against 5 on getEnemyTeamLive gives addNum
                    // 3, so attr is added three times to casterAttrExt.
                    int addNum = enemyList.size() - weList.size();
                    while (addNum-- > 0) {
                        effect.casterAttrExt.add(attr);
                    }
                }
            }
        }
        return super.handleOutput(action, effect, target);
    }
}
