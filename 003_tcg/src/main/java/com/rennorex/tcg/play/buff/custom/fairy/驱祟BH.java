/*
 * Adds configured buffs to one enemy, preferring living enemies that lack the tagStr tag. If every
 * living enemy has the tag, it falls back to all living enemies. This happens when a
 * control-tagged buff lands on the owner, and at phase 0 of odd rounds when enabled. onOtherAdd
 * picks the enemy at random and uses addBuffList. use picks the enemy with the highest total
 * attack and uses roundAddList. Each Item rolls its own chance, so several buffs or none may land.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 玄奘
 */
@ApiClass(note = "玄奘仙器技能")
public class 驱祟BH extends BuffHandler {
    /** 排除标签 **/
    private String tagStr;

    /** buffId和概率 **/
    private List<Item> addBuffList;

    /**
     * Read from 奇数回合是否作用. When false, use adds nothing.
     */
    private boolean roundUse;
    /**
     * Buff list that use applies on odd rounds.
     */
    private List<Item> roundAddList;

    /**
     * One parsed list entry: order 0 is the buff ID and order 1 its chance, defaulting to -1 and
     * 10000.
     */
    public static class Item {
        @SplitParse(defaultValue = "-1", note = "buffID")
        public int buffId;
        @SplitParse(order = 1, defaultValue = "10000", note = "添加概率")
        public int chance;

        @Override
        public String toString() {
            return "buffid:" + buffId + ",chance:" + chance;
        }
    }

    @Override
    public void afterInitialize() {
        LocationSearch args = buff.tpl.scriptArgs;
        tagStr = args.get("标签");
        String listStr = args.get("Buff添加");
        if (null != listStr) {
            // 解析
            addBuffList = SplitParser.parse(Item.class, listStr);
        }
        roundUse = args.getBoolean("奇数回合是否作用", false);
        listStr = args.get("回合作用Buff添加");
        if (null != listStr) {
            roundAddList = SplitParser.parse(Item.class, listStr);
        }
    }

    @Override
    public void onOtherAdd(ActionCtx action, Buff otherBuff) {
        if (this.buff.owner.dead) {
            return;
        }
        if (StringUtils.isBlank(this.tagStr)) {
            return;
        }

        if (XT.isBlank(this.addBuffList)) {

            return;
        }

        // Reacts only to buffs added to this owner, matched by pid.
        if (otherBuff.owner.getPid() != this.buff.owner.getPid()) {
            return;
        }

        // 如果存在属于控制类别的时候，进行buff添加
        List<String> controlTagList = Arrays.asList(GDBuff.Tag.getControlTags());
        // Any control tag from GDBuff.Tag on the new buff is enough to trigger.
        if (otherBuff.tpl.containTag(controlTagList)) {
            List<HeroFighter> enemyList = action.situation.getTeam(this.buff.owner, false);
            List<HeroFighter> noTagList = new ArrayList<>();
            for (HeroFighter hf : enemyList) {
                if (hf.alive() && !hf.buff.containTag(this.tagStr)) {
                    noTagList.add(hf);
                }
            }

            // Fallback so that a side whose living members all carry the tag still yields a
            // target.
            if (noTagList.isEmpty()) {
                for (HeroFighter hf : enemyList) {
                    if (hf.alive()) {
                        noTagList.add(hf);
                    }
                }
            }
            if (!noTagList.isEmpty()) {
                // 进行随机选取
                noTagList = XT.randomPick(noTagList, 1, false);

                HeroFighter target = noTagList.get(0);
                // 添加buff
                for (Item item : this.addBuffList) {
                    if (XT.chance(item.chance)) {
                        target.buff.tryAdd(action, this.buff.owner, item.buffId, null);
                    }
                }
            }


        }
    }

    @Override
    public boolean use(ActionCtx action, byte phase) {
        if (phase != 0) {
            return false;
        }

        // Only odd round indexes pass, for example 3 but not 4.
        if (action.round.index % 2 == 0) {
            return false;
        }

        if (!this.roundUse) {
            return false;
        }

        if (this.buff.owner.dead) {
            return false;
        }

        if (StringUtils.isBlank(this.tagStr)) {
            return false;
        }

        if (XT.isBlank(this.roundAddList)) {
            return false;
        }

        List<HeroFighter> enemyList = action.situation.getTeam(this.buff.owner, false);
        List<HeroFighter> noTagList = new ArrayList<>();
        for (HeroFighter hf : enemyList) {
            if (hf.alive() && !hf.buff.containTag(this.tagStr)) {
                noTagList.add(hf);
            }
        }

        if (noTagList.isEmpty()) {
            for (HeroFighter hf : enemyList) {
                if (hf.alive()) {
                    noTagList.add(hf);
                }
            }
        }
        if (!noTagList.isEmpty()) {
            // 进行排序
            noTagList.sort((f1, f2) -> {
                if (f1.attr.total().attTotal() > f2.attr.total().attTotal()) {
                    return -1;
                }
                return 1;
            });
            HeroFighter target = noTagList.get(0);
            // 添加buff
            for (Item item : this.roundAddList) {
                if (XT.chance(item.chance)) {
                    target.buff.tryAdd(action, this.buff.owner, item.buffId, null);
                }
            }
        }
        // Returns true once every guard passes, whether or not a buff actually landed.
        return true;
    }
}
