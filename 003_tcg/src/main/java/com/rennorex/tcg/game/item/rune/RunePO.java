/*
 * A rune item whose attribute, skill and level-attribute ids are rolled from config tables. Its
 * tid climbs a chain of base rows through nextLevelTid. The tid constructor rolls skills and
 * attributes at once. addExp walks the chain, and at each step onLevelUp upgrades one lowest-level
 * skill, remaps attributes to the new level, may roll a level attribute, and drops pending recast
 * results. A recast fills reCast, and saveTemp commits the chosen parts into the live lists.
 * updatePowerAttr sums the attribute rows into a cached FightAttr that getAttr returns, so it must
 * be called again after the lists change.
 */
package com.rennorex.tcg.game.item.rune;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.ICopiable;
import com.rennorex.tcg.game.common.PowerAttrSupport;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDRune;
import com.rennorex.tcg.game.config.item.rune.row.RuneAttrRow;
import com.rennorex.tcg.game.config.item.rune.row.RuneBaseRow;
import com.rennorex.tcg.game.config.item.rune.row.RuneRecastSkillTypeRow;
import com.rennorex.tcg.game.config.item.rune.row.RuneSkillRow;
import com.rennorex.tcg.game.config.item.rune.row.RuneSkillScoreRow;
import com.rennorex.tcg.game.hero.rune.SkillGroupList;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.ListTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "符文")
public class RunePO extends ItemBasePO implements PowerAttrSupport, ICopiable<RunePO> {
    private static Logger logger = LoggerFactory.getLogger(RunePO.class);

    public RunePO() {

    }

    /**
     * Fills only missing lists and a missing reCast. The no-argument constructor followed by this
     * method is the path that copy uses.
     */
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (attrIds == null) {
            attrIds = new ArrayList<>();
        }
        if (skillIds == null) {
            skillIds = new ArrayList<>();
        }
        if (reCast == null) {
            reCast = new ReCastTemp();
        }
        reCast.initialize();

        if (levelAttrIds == null) {
            levelAttrIds = new ArrayList<>();
        }
    }

    @Override
    @JsonIgnore
    public FightAttr getAttr() {
        return _attr;
    }

    @Override
    @JsonIgnore
    public long getPowerExt() {
        return _powerExt;
    }

    @Override
    public void updatePowerAttr() {
        // The sum is rebuilt from scratch on each call, so getAttr returns null until the first
        // call. Skill ids add nothing here, and _powerExt is always reset to 0.
        _attr = new FightAttr();
        if (attrIds != null && attrIds.size() > 0) {
            for (Integer id : attrIds) {
                _attr.add(Game.config.rune.attr.get(id).attr);
            }
        }
        if (levelAttrIds != null && levelAttrIds.size() > 0) {
            for (Integer id : levelAttrIds) {
                _attr.add(Game.config.rune.attr.get(id).attr);
            }
        }
        _powerExt = 0;
    }

    /**
     * 获得配置表
     */
    @Override
    @JsonIgnore
    public RuneBaseRow getRow() {
        return Game.config.rune.base.get(tid);
    }

    @JsonIgnore
    private RuneBaseRow getNextRow() {
        RuneBaseRow row = getRow();
        if (row == null) {
            return null;
        }
        // Returns null at the top of the chain, which is what stops the addExp loop.
        return Game.config.rune.base.get(row.nextLevelTid);
    }

    /**
     * 是否是唯一道具（不可叠加）
     */
    @Override
    public boolean unique() {
        // Exp runes return false here and so stack; every other rune, and any rune with no config
        // row, is unique.
        RuneBaseRow row = getRow();
        if (row != null) {
            return !row.isExpRune;
        }
        return true;
    }

    @MongoMark
    @ApiField(note = "符文重铸技能、属性的缓存")
    public ReCastTemp reCast;

    @MongoMark
    @ApiField(note = "符文当前的经验")
    public int exp;


    @ApiField(note = "属性id们", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    public List<Integer> attrIds;

    @ApiField(note = "技能id们", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    public List<Integer> skillIds;

    @ApiField(note = "等级专属属性id们", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    public List<Integer> levelAttrIds;

    @JsonIgnore
    private FightAttr _attr;
    private long _powerExt;

    public RunePO(MasterPO master, int tid, int num) {
        // tid must be set before genSkill and genAttr run, because both read the row for this tid.
        super.initialize(master);
        this.tid = tid;
        this.num = num;
        //刷新属性、技能
        this.skillIds = genSkill();
        this.attrIds = genAttr();
        this.reCast = new ReCastTemp();
        this.reCast.initialize();
        this.levelAttrIds = new ArrayList<>();
    }

    @Override
    public RunePO copy() {
        RunePO cp = new RunePO();
        copy(cp);
        cp.attrIds = ListTools.cloneList(attrIds, Integer::intValue);
        cp.skillIds = ListTools.cloneList(skillIds, Integer::intValue);

        cp.reCast = reCast != null ? reCast.copy() : null;
        cp.levelAttrIds = ListTools.cloneList(levelAttrIds, Integer::intValue);
        // Runs after the lists are assigned, so it fills only fields that are still null, such as
        // reCast when the source had none.
        cp.initialize(null);
        return cp;
    }

    /**
     * 生成技能
     */
    @JsonIgnore
    public List<Integer> genSkill() {
        return genSkill(false, 0);
    }

    /**
     * 生成技能
     *
     * @param islucky 是否走幸运技能区
     */
    @JsonIgnore
    public List<Integer> genSkill(boolean islucky, int type) {
        SkillGroupList groupList = null;
        // A positive type takes its skill groups from that recast-type row; 0 takes them from the
        // rune's own base row. islucky chooses the lucky group in either case.
        if (type > 0) {
            RuneRecastSkillTypeRow row = Game.config.rune.recastType.get(type);
            groupList = islucky ? row.luckySkillGroup : row.skillGroup;
        } else {
            groupList = islucky ? getRow().luckySkillGroup : getRow().skillGroup;
        }

        List<Integer> skills = new ArrayList<>();
        if (groupList != null && groupList.list != null) {
            // The set of proto ids picked so far is passed to each randomSkill call, so every pick
            // can see the proto ids already taken by earlier groups.
            Set<Integer> protoSet = new HashSet<>();
            for (Integer groupId : groupList.get().getGrouoId()) {
                RuneSkillRow skillRow = Game.config.rune.skill.randomSkill(groupId, protoSet);
                // A group for which randomSkill returns null adds nothing, so the result can be
                // shorter than the number of groups.
                if (skillRow != null) {
                    protoSet.add(skillRow.protoId);
                    skills.add(skillRow.skillId);
                }
            }
            if (skills.size() == 0) {
                logger.error("玺印随机生成技能为空 tid={}", tid);
            }
        }
        return skills;
    }

    /**
     * 生成属性
     */
    @JsonIgnore
    public List<Integer> genAttr() {
        List<Integer> attrsId = new ArrayList<>();
        RuneBaseRow row = getRow();
        if (row.attrGroup != null && row.attrGroup.size() > 0) {
            for (Integer attrGrouId : row.attrGroup) {
                // One attribute is rolled per group in attrGroup; a group that yields null is
                // skipped.
                RuneAttrRow attrRow = Game.config.rune.attr.randomAttr(attrGrouId);
                if (attrRow != null) {
                    attrsId.add(attrRow.tid);
                }
            }
            if (attrsId.size() == 0) {
                logger.error("玺印随机生成属性为空 tid={}", tid);
            }
        }
        return attrsId;
    }

    /**
     * 生成符文等级专属属性
     */
    @JsonIgnore
    public List<Integer> genLevelAttr() {
        List<Integer> attrsId = new ArrayList<>();
        RuneBaseRow row = getRow();
        // Recasts roll from levelAttrRecastGroup, while onLevelUp uses levelAttrGroup to add a
        // single attribute.
        if (row.levelAttrRecastGroup != null) {
            for (Integer attrGrouId : row.levelAttrRecastGroup) {
                RuneAttrRow attrRow = Game.config.rune.attr.randomAttr(attrGrouId);
                if (attrRow != null) {
                    attrsId.add(attrRow.tid);
                }
            }
        }
        return attrsId;
    }

    /**
     * 保存临时属性、技能
     */
    public void saveTemp(byte type) {
        // Each part is committed only when the recast produced ids for it; an empty pending list
        // leaves the live ids as they were. The three checks are independent, so one type can
        // commit several parts.
        if (GDRune.RecastType.recastSkill(type)) {
            if (reCast.skillIds.size() > 0) {
                skillIds.clear();
                skillIds.addAll(reCast.skillIds);
                reCast.skillIds.clear();
            }
        }
        if (GDRune.RecastType.recastAttr(type)) {
            if (reCast.attrIds.size() > 0) {
                attrIds.clear();
                attrIds.addAll(reCast.attrIds);
                reCast.attrIds.clear();
            }
        }
        if (GDRune.RecastType.recastLevelAttr(type)) {
            if (reCast.levelAttrIds.size() > 0) {
                levelAttrIds.clear();
                levelAttrIds.addAll(reCast.levelAttrIds);
                reCast.levelAttrIds.clear();
            }
        }
    }

    @JsonIgnore
    public int getConsumeExp() {
        // The exp this rune is worth when consumed: its accumulated exp plus the row's baseExp, so
        // exp 30 with baseExp 100 gives 130.
        int e = 0;
        e += exp;
        RuneBaseRow row = getRow();
        if (row != null) {
            e += row.baseExp;
        }
        return e;
    }

    public void addExp(int exp) {
        this.exp += exp;
        RuneBaseRow row;
        // levelupExp is read from the current row on each pass, so one call can raise several
        // levels. Example: with levelupExp 100 then 200, adding 350 leaves 250 after the first
        // step and 50 after the second. At the top of the chain exp keeps growing past levelupExp.
        while (this.exp >= getRow().levelupExp && (row = getNextRow()) != null) {
            this.exp -= getRow().levelupExp;
            // tid is moved before onLevelUp so that onLevelUp reads the new row.
            tid = row.tid;
            onLevelUp();
        }
    }

    private void onLevelUp() {
        RuneBaseRow row = getRow();
        if (row == null) return;
        //技能等级提升
        if (row.skillLevelUp) {
            levelUpSkill();
        }
        //属性等级提升
        levelUpAttr();
        //生成等级专属属性
        if (row.levelAttrGroup > 0) {
            RuneAttrRow attrRow = Game.config.rune.attr.randomAttr(row.levelAttrGroup);
            if (attrRow != null) {
                levelAttrIds.add(attrRow.tid);
            }
        }
        //清空重铸的属性、技能
        reCast.clear();
    }

    private void levelUpSkill() {
        //找到所有技能中，等级最小的
        if (skillIds == null || skillIds.size() == 0) {
            return;
        }
        // 0 marks that no level has been seen yet; every skill id needs a score row.
        int minLevel = 0;
        for (Integer skillId : skillIds) {
            RuneSkillScoreRow scoreRow = Game.config.rune.skillScore.get(skillId);
            int skillLevel = scoreRow.level;
            if (minLevel == 0 || skillLevel < minLevel) {
                minLevel = skillLevel;
            }
        }
        //升级一个等级最低的技能
        for (int i = 0; i < skillIds.size(); i++) {
            RuneSkillScoreRow scoreRow = Game.config.rune.skillScore.getNextLevelRow(skillIds.get(i));
            if (scoreRow != null && scoreRow.level == minLevel + 1) {
                //找到level最低的技能进行替换
                skillIds.set(i, scoreRow.tid);
                break;
            }
        }
    }

    /**
     * 替换为更高层次的同一属性
     */
    public void levelUpAttr() {
        if (attrIds == null || attrIds.isEmpty()) {
            return;
        }
        RuneBaseRow baseRow = getRow();
        for (int i = 0; i < attrIds.size(); i++) {
            // If an attribute's group is not among the new row's attrGroup, it is swapped for the
            // entry with the same protoId in levelUpAttrGroup. Attributes already in a current
            // group stay, and so does any attribute with no match.
            RuneAttrRow row = Game.config.rune.attr.get(attrIds.get(i));
            //判断属性组是否属于当前等级
            if (!baseRow.attrGroup.contains(row.groupId)) {
                //替换同一属性
                RuneAttrRow attr = Game.config.rune.attr.getAttr(baseRow.levelUpAttrGroup, row.protoId);
                if (attr != null) {
                    attrIds.set(i, attr.tid);
                }
            }
        }
    }

    /**
     * Skill ids without a score row are skipped, so positions in the result may not line up with
     * skillIds.
     */
    public List<Integer> buildSkillLevel() {
        List<Integer> levels = new ArrayList<>();
        for (Integer skillId : skillIds) {
            RuneSkillScoreRow row = Game.config.rune.skillScore.get(skillId);
            if (row != null) {
                levels.add(row.level);
            }
        }
        return levels;
    }


    @JsonIgnore
    @Override
    public String getDescription() {
        RuneBaseRow row = getRow();
        if (row != null) {
            return row.name;
        }
        // This fallback is used when tid has no config row.
        return "玺印";
    }

}
