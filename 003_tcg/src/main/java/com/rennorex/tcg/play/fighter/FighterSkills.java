/*
 * Gathers a fighter's usable skills and sorts them by kind. initialize merges a capped prefix of
 * the owner's base skill list with every extra list already assigned to the source fields,
 * including fb. It passes the merged list through HeroSkillTools.filterByProto and sorts the
 * result into passive, active and the single attack slot. The source lists must therefore be set
 * before initialize runs. The same object also keeps a map of skill id replacements that replace
 * consults, and a separate morph skill set that addMorphSkill fills and clearMorphSkill empties.
 */
package com.rennorex.tcg.play.fighter;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.hero.HeroSkillTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "英雄拥有的技能")
public class FighterSkills {

    /**
     * 图鉴收集物品附加技能
     */
    public List<HeroSkillRow> collectionItem;
    /**
     * 装备-附加技能
     */
    public List<HeroSkillRow> equip;
    /**
     * 如意宝物（妖精）-附加技能
     */
    public List<HeroSkillRow> fairy;
    /**
     * 先天功
     */
    public List<HeroSkillRow> birthChart;
    /**
     * 符文-附加技能
     */
    public List<HeroSkillRow> rune;
    /**
     * 天赋
     */
    public List<HeroSkillRow> talent;
    /**
     * 主动
     */
    public List<HeroSkillRow> active;
    /**
     * 普通攻击
     */
    public HeroSkillRow attack;
    /**
     * 被动
     */
    public List<HeroSkillRow> passive;
    /**
     * 变形-主动技能
     */
    public List<HeroSkillRow> morphActive;
    /**
     * 变形-普通攻击
     */
    public HeroSkillRow morphAttack;

    /**
     * 预处理：汇总英雄、天赋、符文、先天功等技能并按类型分类
     */
    public void initialize(Fighter owner) {
        // Active and passive are rebuilt on every call, so calling again does not duplicate their
        // entries. They are created before the scene check, so a scene fighter still gets empty
        // lists rather than null.
        active = new ArrayList<>();
        passive = new ArrayList<>();

        /**
         * 场景不用初始化
         */
        if (owner.type == 3) {
            // Type 3 is set by the SceneFighter constructor; FightParam.useSceneSkill casts a
            // scene's skills straight from its own list instead.
            return;
        }

        /**
         * 1.加载技能表所有技能(英雄初始+天赋+先天功+符文+妖精+装备)
         */
        List<HeroSkillRow> allSkrList = new ArrayList<>();

        // Only the first min(list size, enabled count) base skills are taken. A list of 5 with 3
        // enabled adds indexes 0 to 2, and a null list adds none. SceneFighter reports
        // Integer.MAX_VALUE, so its whole list counts.
        int skillEnableNum = 0;
        if (owner.getSkillList() != null) {
            skillEnableNum = Math.min(owner.getSkillList().size(), owner.getSkillEnableNum());
        }
        for (int i = 0; i < skillEnableNum; i++) {
            List<HeroSkillRow> skillIdList = owner.getSkillList();
            HeroSkillRow skr = skillIdList.get(i);
            allSkrList.add(skr);
        }
        if (talent != null) {
            allSkrList.addAll(talent);
        }
        if (rune != null) {
            allSkrList.addAll(rune);
        }
        if (birthChart != null) {
            allSkrList.addAll(birthChart);
        }
        if (fairy != null) {
            allSkrList.addAll(fairy);
        }
        if (equip != null) {
            allSkrList.addAll(equip);
        }
        if (collectionItem != null) {
            allSkrList.addAll(collectionItem);
        }
        if (null != fb) {
            allSkrList.addAll(fb);
        }

        // Only the filtered result is classified; rows dropped here reach none of the skill
        // fields.
        List<HeroSkillRow> okSkrList = HeroSkillTools.filterByProto(allSkrList);

        /**
         * 按类型刷入
         */
        for (HeroSkillRow skr : okSkrList) {
            // Rows are decoded lazily, only when pluginHandler is still unset.
            if (null == skr.pluginHandler) {
                skr.decode();
            }
            // Type 2 is passive and type 1 is active; any other type overwrites attack, so if
            // several such rows exist the last one in list order is kept.
            if (skr.type == 2) {
                passive.add(skr);
            } else if (skr.type == 1) {
                active.add(skr);
            } else {
                attack = skr;
            }
        }

        /**
         * 如果找不到普通攻击，则默认塞一个用
         */
        if (attack == null) {
            // Config skill -1 serves as the fallback normal attack when no row filled the attack
            // slot.
            attack = Game.config.hero.skill.get(-1);
        }
    }

    /**
     * Maps an old skill id to its new id. It is created on the first addReplace, and registering
     * the same old id again overwrites the earlier target.
     */
    private Map<Integer, Integer> replaceMap;

    /**
     * 登记技能替换
     *
     * @param skillIdOld 被替换的技能id
     * @param skillIdNew 替换后的技能id
     */
    public void addReplace(int skillIdOld, int skillIdNew) {
        if (replaceMap == null) {
            replaceMap = new HashMap<>();
        }
        replaceMap.put(skillIdOld, skillIdNew);
    }

    public HeroSkillRow replace(HeroSkillRow skr) {
        if (replaceMap == null) {
            return skr;
        }
        // Example: after addReplace(101, 205), a row with id 101 comes back as config row 205; any
        // unmapped row is returned as given.
        Integer skillIdNew = replaceMap.get(skr.id);
        if (skillIdNew == null) {
            return skr;
        }
        return Game.config.hero.skill.get(skillIdNew);
    }

    /**
     * Checks the active rows and the attack row only; passive and morph skills never match.
     */
    public boolean isExistActiveAndAttack(int skillId) {
        if (null != active) {
            for (HeroSkillRow row : active) {
                if (row.id == skillId) {
                    return true;
                }
            }
        }
        if (null != attack) {
            if (attack.id == skillId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids are ignored. Type 1 rows are appended to morphActive, created on first use, and
     * a type 0 row replaces morphAttack. Any other type is dropped, unlike initialize, which
     * treats every type but 1 and 2 as attack.
     */
    public void addMorphSkill(int skillId) {
        HeroSkillRow row = Game.config.hero.skill.get(skillId);
        if (null == row) {
            return;
        }
        if (1 == row.type) {
            if (null == morphActive) {
                morphActive = new ArrayList<>();
            }
            morphActive.add(row);
        }
        if (0 == row.type) {
            morphAttack = row;
        }
    }

    public void clearMorphSkill() {
        // Setting both to null, rather than emptying the list, lets addMorphSkill start a fresh
        // list next time.
        morphActive = null;
        morphAttack = null;
    }


    //     **************************************** 特殊 ******************************************

    /**
     * 附加技能
     *
     * @see com.rennorex.tcg.play.param.SkillAppend#handleTeam(com.rennorex.tcg.play.part.FightTeam)
     */
    public List<HeroSkillRow> fb;
}
