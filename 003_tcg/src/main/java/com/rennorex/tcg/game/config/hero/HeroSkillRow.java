/*
 * Holds one hero skill read from a spreadsheet row, together with the runtime objects built from
 * it. parse copies each column, found by its header text, into a raw field with a default. decode
 * then turns the coded strings into sub-skill entries, a position chooser, buff add and remove
 * rules, attribute bonuses, tags, effect and handler objects, plus readable x_ descriptions.
 * decode must come after parse or after direct field assignment, because it only reads the raw
 * fields. copy duplicates the raw fields it lists and calls decode again, so the new row gets its
 * own derived objects.
 */
package com.rennorex.tcg.game.config.hero;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ConfigCheck;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.d.GDAttr;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.d.GDSkill;
import com.rennorex.tcg.game.config.fight.buff.BuffAddCfg;
import com.rennorex.tcg.game.config.fight.buff.BuffRemoveCfg;
import com.rennorex.tcg.play.effect.base.EffectCfg;
import com.rennorex.tcg.play.skill.PositionChoose;
import com.rennorex.tcg.play.skill.SkillJobAttrHandler;
import com.rennorex.tcg.play.skill.SkillPluginHandler;
import com.rennorex.tcg.play.skill.SkillSuckHandler;
import com.rennorex.tcg.play.skill.SkillTagAttrHandler;
import com.rennorex.tcg.play.skill.SkillTagBuffHandler;
import com.rennorex.tcg.play.skill.SkillTempAttrHandler;
import com.rennorex.tcg.play.skill.SubSkillParamsHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HeroSkillRow extends ERow {
    /**
     * One entry of the sub-skill list decoded from subIdCode. id comes from position 0 of each
     * entry, with 0 as the default. name is filled in decode from the skill sheet when that id is
     * found there, and is otherwise left null.
     */
    public static class SubSkillInfo {
        @SplitParse(order = 0, note = "子技能ID", defaultValue = "0")
        public int id;
        public String name;
    }

    /**
     * Always present. decode parses effectCfgCode into it only when that code is not blank, and
     * otherwise leaves it as constructed.
     */
    public EffectCfg effect = new EffectCfg();
    /**
     * The handler fields marked JsonIgnore are left out of JSON output. Each stays null unless
     * decode finds its matching code string not blank, except pluginHandler, which decode always
     * builds.
     */
    @JsonIgnore
    public SkillTempAttrHandler tempAttrHandler;
    @JsonIgnore
    public SkillTagAttrHandler tagAttrHandler;
    @JsonIgnore
    public SkillTagBuffHandler tagBuffHandler;
    @JsonIgnore
    public SkillJobAttrHandler jobAttrHandler;
    @JsonIgnore
    public SkillSuckHandler suckHandler;
    /**
     * Split from tagsCode on '#' by decode. It is null when tagsCode is blank, which makes both
     * containTag overloads return false.
     */
    public String[] tags;
    @JsonIgnore
    public SkillPluginHandler pluginHandler;
    /**
     * Always present and skipped by JSON. decode fills it from tarAttachCode only when that code
     * is not blank.
     */
    @JsonIgnore
    public TarAttachConf tarAttach = new TarAttachConf();
    @JsonIgnore
    public SubSkillParamsHandler subSkillParamsHandler;

    /**
     * True only after decode has parsed a non-blank subIdCode into at least one entry. Before
     * decode, or when the code is blank, the list is null and this returns false.
     */
    public boolean hasChildren() {
        return subSkillList != null && subSkillList.size() > 0;
    }

    /**
     * Reads the row's cells by header text, applying each column's given default, and decodes
     * nothing itself; decode must run afterwards. id is read before protoId because protoId
     * defaults to this row's own id: a row with id 2001 and no prototype cell gets protoId 2001.
     * level, tarNum and curSegment default to 1, and cAttrBig defaults to true. cJob, cCamp and
     * cAttr are read with no default into boxed fields.
     */
    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        type = xrw.getByte("技能类型", (byte) 0);
        id = xrw.getInteger("技能ID");
        backupId = xrw.getInteger("备用技能ID", 0);
        protoId = xrw.getInteger("原型ID", id);
        name = xrw.getString("技能名称");
        nameNote = xrw.getString("技能备注");
        level = xrw.getInteger("技能等级", 1);
        subIdCode = xrw.getString("子技能ID");
        subMode = xrw.getByte("子技能模式", (byte) 0);
        subSkillParamsCode = xrw.getString("子技能参数");
        cd = xrw.getInteger("冷却回合", 0);
        unlockRound = xrw.getInteger("解锁回合", 0);
        usePriority = xrw.getInteger("释放优先级", 0);
        uncontrolled = xrw.getBoolean("不受控", false);
        retarget = xrw.getBoolean("重选目标", false);
        tarScope = xrw.getByte("敌我目标", (byte) 0);
        tarNum = xrw.getInteger("作用目标数", 1);
        cSpecial = xrw.getByte("特殊目标规则", (byte) 0);
        cPositionStr = xrw.getString("作用位置");
        cPositionLimit = xrw.getBoolean("作用位置限制", false);
        cJob = xrw.getByte("作用职业");
        cJobLimit = xrw.getBoolean("作用职业限制", false);
        cCamp = xrw.getByte("作用阵营");
        cCampLimit = xrw.getBoolean("作用阵营限制", false);
        cAttr = xrw.getInteger("排序属性");
        cAttrBig = xrw.getBoolean("排序属性顺序", true);
        effectType = xrw.getByte("效果类型", (byte) 0);
        effectCfgCode = xrw.getString("效果配置");
        tempAttrCode = xrw.getString("临时属性改变");
        tagAttrCode = xrw.getString("针对标签属性改变");
        tagBuffCode = xrw.getString("针对标签附加buff");
        jobAttrCode = xrw.getString("针对职业属性改变");
        suckCode = xrw.getString("技能吸血配置");
        buffAddRule = xrw.getString("buff添加规则");
        buffAddLimit = xrw.getInteger("buff添加数量限制", 0);
        buffRemoveEnabled = xrw.getBoolean("buff移除启用", false);
        buffRemoveRule = xrw.getString("buff移除规则");
        playTime = xrw.getInteger("技能持续时间", 0);
        playWithTarget = xrw.getBoolean("播放目标相关", false);
        attrCode = xrw.getString("属性增加");
        powerExt = xrw.getLong("附加战力估值", 0L);
        description = xrw.getString("技能描述");
        allowHitDead = xrw.getBoolean("允许鞭尸", false);
        featurePhy = xrw.getBoolean("物理技能特性", false);
        featureMagic = xrw.getBoolean("法术技能特性", false);
        tagsCode = xrw.getString("标签");
        extCode = xrw.getString("扩展代码");
        extEffectBefore = xrw.getString("extEffectBefore");
        extEffectBeforeArgs = xrw.getString("extEffectBeforeArgs");
        extEffectAfter = xrw.getString("extEffectAfter");
        extEffectAfterArgs = xrw.getString("extEffectAfterArgs");

        extEffectBuffAfter = xrw.getString("extEffectBuffAfter");
        extEffectBuffAfterArgs = xrw.getString("extEffectBuffAfterArgs");

        independentWhenMulti = xrw.getBoolean("多目标时独立执行", false);
        tarAttachCode = xrw.getString("目标附加配置");
        remainSegment = xrw.getInteger("剩余段数", 0);
        curSegment = xrw.getInteger("当前段数", 1);
        useOnlyPvp = xrw.getBoolean("仅PVP生效", false);
        roundTempAddAttrStr = xrw.getString("技能回合前临时属性增加");
    }

    @Override
    public void decode() {
        // Each sub-skill id is looked up in the loaded skill sheet to copy its name, so names
        // resolve only for skills already present there. The warning catches only a sub-skill that
        // points straight back at this skill, and it does not stop decoding.
        if (!StringUtils.isBlank(subIdCode)) {
            this.subSkillList = SplitParser.parse(SubSkillInfo.class, this.subIdCode);
            for (SubSkillInfo ssi : subSkillList) {
                HeroSkillRow skillTpl = Game.config.hero.skill.get(ssi.id);
                if (ssi.id == this.id) {
                    ConfigCheck.warning("技能有明显循环嵌套：" + name + "("+this.id+")");
                }
                if (skillTpl != null) {
                    ssi.name = skillTpl.name;
                }
            }
        }

        // Each rule block below is built only from a non-blank code. A blank code leaves its
        // derived field null.
        if (!StringUtils.isBlank(cPositionStr)) {
            positionChoose = new PositionChoose();
            positionChoose.parse(cPositionStr);
        }
        // Entries are separated by '#'. For 'A#B', two configs are parsed in order, and setup runs
        // on each one only after every entry has been parsed and added.
        if (!StringUtils.isBlank(buffAddRule)) {
            buffAddCfgList = new ArrayList<>();
            String[] itemArr = buffAddRule.split("#");
            for (String item : itemArr) {
                BuffAddCfg cfg = new BuffAddCfg();
                cfg.parse(item);
                buffAddCfgList.add(cfg);
            }
            buffAddCfgList.forEach(cfg -> cfg.setup());
        }
        // Removal rules use the same '#' separation but get no setup step.
        if (!StringUtils.isBlank(buffRemoveRule)) {
            buffRemoveCfgList = new ArrayList<>();
            String[] itemArr = buffRemoveRule.split("#");
            for (String item : itemArr) {
                BuffRemoveCfg cfg = new BuffRemoveCfg();
                cfg.parse(item);
                buffRemoveCfgList.add(cfg);
            }
        }
        // A bad attribute code is reported as a config warning instead of failing the load. attr
        // then stays unset, and x_attr below ends up empty.
        if (!StringUtils.isBlank(attrCode)) {
            try {
                attr = new FightAttr(attrCode);
            } catch (Exception e) {
                ConfigCheck.warning("属性增加配置异常：" + name + "("+this.id+")", e);
            }
        }
        if (!StringUtils.isBlank(tagsCode)) {
            tags = tagsCode.split("#");
        }
        // Built for every row, with this row passed in. It is built after sub-skills, position,
        // buff lists, attr and tags are set, but before effect and the other handlers below.
        pluginHandler = new SkillPluginHandler(this);

        // Readable descriptions of the coded byte and attribute fields, produced by the GDSkill,
        // GDHero and GDAttr lookups for display.
        x_type = GDSkill.Type.description(type);
        x_subMode = GDSkill.SubMode.description(subMode);
        x_tarScope = GDSkill.Scope.description(tarScope);
        x_cSpecial = GDSkill.CSpecial.description(cSpecial);
        x_cJob = GDHero.Job.description(cJob);
        x_cCamp = GDHero.Camp.description(cCamp);
        x_cAttr = GDAttr.getKeyName(cAttr);
        x_effectType = GDSkill.Effect.description(effectType);

        // x_effect, like x_tempAttr, x_tagAttr, x_tagBuff and x_suck below, is set only when its
        // code is present and otherwise stays null. The job attribute handler has no description
        // field.
        if (!StringUtils.isBlank(effectCfgCode)) {
            effect.parse(effectCfgCode);
            x_effect = effect.descriptionConfig();
        }
        if (!StringUtils.isBlank(tempAttrCode)) {
            tempAttrHandler = new SkillTempAttrHandler(tempAttrCode);
            x_tempAttr = tempAttrHandler.toString();
        }
        if (!StringUtils.isBlank(tagAttrCode)) {
            tagAttrHandler = new SkillTagAttrHandler(tagAttrCode);
            x_tagAttr = tagAttrHandler.toString();
        }
        if (!StringUtils.isBlank(tagBuffCode)) {
            tagBuffHandler = new SkillTagBuffHandler(tagBuffCode);
            x_tagBuff = tagBuffHandler.toString();
        }
        if (!StringUtils.isBlank(jobAttrCode)) {
            jobAttrHandler = new SkillJobAttrHandler(jobAttrCode);
        }
        if (!StringUtils.isBlank(suckCode)) {
            suckHandler = new SkillSuckHandler(suckCode);
            x_suck = suckHandler.toString();
        }
        if (!StringUtils.isBlank(tarAttachCode)) {
            tarAttach.parse(tarAttachCode);
        }
        if (StringUtils.isNotBlank(subSkillParamsCode)) {
            subSkillParamsHandler = new SubSkillParamsHandler(subSkillParamsCode);
        }
        // Computed last so it reflects the attribute outcome above: it is an empty string when
        // attrCode was blank or failed to parse.
        x_attr = attr != null ? attr.toString() : "";
    }

    /**
     * Linear scan with null-tolerant equality. With tagsCode 'fire#aoe', containTag("aoe") is true
     * and containTag("ice") is false.
     */
    public boolean containTag(String tag) {
        if (tags != null) {
            for (String exist : tags) {
                if (StringUtils.equals(tag, exist)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any listed tag is on this skill. An empty list gives false.
     */
    public boolean containTag(List<String> tagList) {
        for (String tag : tagList) {
            if (containTag(tag)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Decides whether dead units may be chosen as targets. It is true for effect type 15 or when
     * allowHitDead is set, and false otherwise.
     */
    public boolean deadSelectable() {
        if (15 == effectType) {
            return true;
        }
        if (allowHitDead) {
            return true;
        }
        return false;
    }

    /**
     * Returns the skill name, so it is null for a row that has none.
     */
    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Copies every raw config field listed here into a new row, then calls decode. Sub-skill
     * lists, buff configs, handlers and descriptions are therefore rebuilt for the copy instead of
     * shared with this row. A raw field added to the class must also be added here, or the copy
     * will decode without it.
     */
    public HeroSkillRow copy() {
        HeroSkillRow cp = new HeroSkillRow();
        cp.id = id;
        cp.backupId = backupId;
        cp.protoId = protoId;
        cp.type = type;
        cp.name = name;
        cp.nameNote = nameNote;
        cp.level = level;
        cp.subIdCode = subIdCode;
        cp.subSkillParamsCode = subSkillParamsCode;
        cp.subMode = subMode;
        cp.retarget = retarget;
        cp.cd = cd;
        cp.unlockRound = unlockRound;
        cp.usePriority = usePriority;
        cp.uncontrolled = uncontrolled;
        cp.tarScope = tarScope;
        cp.tarNum = tarNum;
        cp.cSpecial = cSpecial;
        cp.cPositionStr = cPositionStr;
        cp.cPositionLimit = cPositionLimit;
        cp.cJob = cJob;
        cp.cJobLimit = cJobLimit;
        cp.cCamp = cCamp;
        cp.cCampLimit = cCampLimit;
        cp.cAttr = cAttr;
        cp.cAttrBig = cAttrBig;
        cp.effectType = effectType;
        cp.effectCfgCode = effectCfgCode;
        cp.tempAttrCode = tempAttrCode;
        cp.tagAttrCode = tagAttrCode;
        cp.tagBuffCode = tagBuffCode;
        cp.jobAttrCode = jobAttrCode;
        cp.suckCode = suckCode;
        cp.buffAddRule = buffAddRule;
        cp.buffAddLimit = buffAddLimit;
        cp.buffRemoveEnabled = buffRemoveEnabled;
        cp.buffRemoveRule = buffRemoveRule;
        cp.playTime = playTime;
        cp.playWithTarget = playWithTarget;
        cp.attrCode = attrCode;
        cp.powerExt = powerExt;
        cp.description = description;
        cp.allowHitDead = allowHitDead;
        cp.featurePhy = featurePhy;
        cp.featureMagic = featureMagic;
        cp.tagsCode = tagsCode;
        cp.extCode = extCode;
        cp.extEffectBefore = extEffectBefore;
        cp.extEffectBeforeArgs = extEffectBeforeArgs;
        cp.extEffectAfter = extEffectAfter;
        cp.extEffectAfterArgs = extEffectAfterArgs;
        cp.extEffectBuffAfter = extEffectBuffAfter;
        cp.extEffectBuffAfterArgs = extEffectBuffAfterArgs;
        cp.independentWhenMulti = independentWhenMulti;
        cp.tarAttachCode = tarAttachCode;
        cp.remainSegment = remainSegment;
        cp.curSegment = curSegment;
        cp.useOnlyPvp = useOnlyPvp;
        cp.roundTempAddAttrStr = roundTempAddAttrStr;
        cp.decode();
        return cp;
    }

    /**
     * The fields from here on hold parse's cell values as read, before any decoding.
     */
    @MongoMark
    public int backupId;
    @MongoMark
    public int protoId; // 原型ID
    @MongoMark
    public byte type;
    @MongoMark
    public String name;
    @MongoMark
    public String nameNote;
    @MongoMark
    public int level;
    @MongoMark
    public String subIdCode;
    @MongoMark
    public byte subMode;
    @MongoMark
    public String subSkillParamsCode;
    @MongoMark
    public boolean retarget;
    @MongoMark
    public int cd;
    @MongoMark
    public int unlockRound;
    @MongoMark
    public int usePriority;
    @MongoMark
    public boolean uncontrolled;
    @MongoMark
    public byte tarScope;
    @MongoMark
    public int tarNum;
    @MongoMark
    public Byte cSpecial;
    @MongoMark
    public String cPositionStr;
    @MongoMark
    public boolean cPositionLimit;
    @MongoMark
    public Byte cJob;
    @MongoMark
    public boolean cJobLimit;
    @MongoMark
    public Byte cCamp;
    @MongoMark
    public boolean cCampLimit;
    @MongoMark
    public Integer cAttr;
    @MongoMark
    public boolean cAttrBig;
    @MongoMark
    public byte effectType;
    @MongoMark
    public String effectCfgCode;
    @MongoMark
    public String tempAttrCode;
    @MongoMark
    public String tagAttrCode;
    @MongoMark
    public String tagBuffCode;
    @MongoMark
    public String jobAttrCode;
    @MongoMark
    public String suckCode;
    @MongoMark
    public String buffAddRule;
    @MongoMark
    public int buffAddLimit;
    @MongoMark
    public boolean buffRemoveEnabled;
    @MongoMark
    public String buffRemoveRule;
    @MongoMark
    public int playTime;
    @MongoMark
    public boolean playWithTarget;
    @MongoMark
    public String attrCode;
    @MongoMark
    public long powerExt;
    @MongoMark
    public String description;
    @MongoMark
    public boolean allowHitDead;
    @MongoMark
    public boolean featurePhy;
    @MongoMark
    public boolean featureMagic;
    @MongoMark
    public String tagsCode;
    @MongoMark
    public String extCode;
    @MongoMark
    public String extEffectBefore;
    @MongoMark
    public String extEffectBeforeArgs;
    @MongoMark
    public String extEffectAfter;
    @MongoMark
    public String extEffectAfterArgs;

    @MongoMark
    public String extEffectBuffAfter;
    @MongoMark
    public String extEffectBuffAfterArgs;

    @MongoMark
    public boolean independentWhenMulti; // 作用目标数>1时是否独立执行
    @MongoMark
    public String tarAttachCode;
    @MongoMark
    public int remainSegment; // 剩余段数
    public int curSegment; // 当前段数
    @MongoMark
    public boolean useOnlyPvp;
    @MongoMark
    public String roundTempAddAttrStr;
    /**
     * The derived fields below are filled only by decode, from the raw codes above.
     */
    public List<SubSkillInfo> subSkillList;
    public PositionChoose positionChoose;
    public List<BuffAddCfg> buffAddCfgList;
    public List<BuffRemoveCfg> buffRemoveCfgList;
    public FightAttr attr;

    /**
     * The x_ fields are readable descriptions set during decode for display.
     */
    public String x_type;
    public String x_subMode;
    public String x_tarScope;
    public String x_cSpecial;
    public String x_cJob;
    public String x_cCamp;
    public String x_cAttr;
    public String x_effectType; // 效果类型描述
    public String x_effect; // 效果配置描述
    public String x_tempAttr; // 临时属性变更描述
    public String x_tagAttr; // 针对标签属性变更
    public String x_tagBuff; // 针对标签附加buff描述
    public String x_suck; // 技能吸血描述
    public String x_attr; // 属性增加描述
}
