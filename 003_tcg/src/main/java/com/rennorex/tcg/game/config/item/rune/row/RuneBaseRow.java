/*
 * Describes one rune item template. parse copies cell text and numbers into fields. decode has to
 * run after it: it localizes the name and turns the text fields into a byte set, integer lists,
 * skill group lists and MixRes costs and rewards. The derived fields stay unset until decode runs,
 * and each collection field then gets an empty default before any parsing, so a blank cell leaves
 * it empty rather than null. The bag layer reads the template id and stack limit through
 * IBagItemTpl.
 */
package com.rennorex.tcg.game.config.item.rune.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.item.IBagItemTpl;
import com.rennorex.tcg.game.hero.rune.SkillGroupList;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "符文基础")
public class RuneBaseRow extends ERow implements IBagItemTpl {

    @ApiField(note = "符文类型ID")
    public int tid;

    @ApiField(note = "下一级符文ID")
    public int nextLevelTid;

    @ApiField(note = "幸运重铸记录ID")
    public int luckyRecastTid;

    @ApiField(note = "名称")
    public String name;

    @ApiField(note = "任务类型参数")
    public int taskParam;

    @ApiField(note = "经验玺印")
    public boolean isExpRune;

    @ApiField(note = "堆叠上限")
    public int pileMax;

    @ApiField(note = "玺印等级")
    public int level;

    @ApiField(note = "强化升级所需经验")
    public int levelupExp;

    @ApiField(note = "吞噬提供经验")
    public int baseExp;

    @ApiField(note = "是否提升技能等级")
    public boolean skillLevelUp;

    @ApiField(note = "等级加成属性组")
    public int levelAttrGroup;

    @ApiField(note = "重铸方式")
    private String recastTypeStr;
    /**
     * Filled by decode from recastTypeStr split on '#', and duplicates collapse: "1#2#1" gives {1,
     * 2}. A part that is not a number in byte range makes Byte.parseByte throw.
     */
    public HashSet<Byte> recastType;

    @ApiField(note = "属性组")
    private String attrGroupStr;
    /**
     * Comma separated in the cell, unlike the '#' used for recast types; the order follows the
     * cell.
     */
    public List<Integer> attrGroup;

    @ApiField(note = "升级属性库")
    public int levelUpAttrGroup;

    @ApiField(note = "等级加成属性重铸分组")
    private String levelAttrRecastGroupStr;
    /**
     * Also comma separated, and replaced as a whole when the cell has text.
     */
    public List<Integer> levelAttrRecastGroup;

    @ApiField(note = "技能组")
    private String skillStr;
    public SkillGroupList skillGroup;

    @ApiField(note = "技能幸运重铸触发次数")
    public int luckyNum;

    @ApiField(note = "幸运技能组配置")
    private String luckySkillStr;
    /**
     * Parsed from luckySkillStr in the same way as skillGroup.
     */
    public SkillGroupList luckySkillGroup;

    @ApiField(note = "幸运重铸道具")
    private String luckyReforgeItemStr;
    /**
     * These MixRes fields are always built in decode, whether or not their source text is blank.
     */
    public MixRes luckyReforgeItemConsume;

    @ApiField(note = "重铸耗费")
    private String recastStr;
    public MixRes recastConsume;

    @ApiField(note = "技能重铸耗费")
    private String skillRecastStr;
    public MixRes skillRecastConsume;

    @ApiField(note = "属性重铸耗费")
    private String attrRecastStr;
    public MixRes attrRecastConsume;

    @ApiField(note = "等级属性重铸耗费")
    private String levelAttrRecastStr;
    public MixRes levelAttrRecastConsume;

    @ApiField(note = "分解奖励")
    private String decomposeStr;
    public MixRes decomposeReward;

    @ApiField(note = "熔炼值")
    public int meltingNum;

    @ApiField(note = "名称YID")
    public int nameYID;

    @ApiField(note = "估值")
    public double assessValue;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("符文类型ID", 0);
        // id and tid are read from the same cell, so getTemplateId and tid agree.
        this.tid = xr.getInteger("符文类型ID", 0);
        this.nextLevelTid = xr.getInteger("下一级符文ID", 0);
        this.luckyRecastTid = xr.getInteger("幸运重铸记录ID", 0);
        this.name = xr.getString("名称");
        this.taskParam = xr.getInteger("任务类型参数", 0);

        this.isExpRune = xr.getBoolean("经验玺印", false);
        // A blank cell gives a stack limit of 1, not 0.
        this.pileMax = xr.getInteger("堆叠上限", 1);
        this.level = xr.getInteger("玺印等级", 0);
        this.levelupExp = xr.getInteger("强化升级所需经验", 0);
        this.baseExp = xr.getInteger("吞噬提供经验", 0);
        this.skillLevelUp = xr.getBoolean("是否提升技能等级", false);
        // -1 is the blank default here, where most other int cells fall back to 0.
        this.levelAttrGroup = xr.getInteger("等级加成属性组", -1);

        recastTypeStr = xr.getString("重铸方式");
        attrGroupStr = xr.getString("属性组");
        this.levelUpAttrGroup = xr.getInteger("升级属性库", 0);
        levelAttrRecastGroupStr = xr.getString("等级加成属性重铸分组");
        skillStr = xr.getString("技能组");
        luckyNum = xr.getInteger("技能幸运重铸触发次数", 0);
        // Read from the 技能幸运分组 column.
        luckySkillStr = xr.getString("技能幸运分组");
        luckyReforgeItemStr = xr.getString("幸运重铸道具");
        recastStr = xr.getString("重铸耗费");
        skillRecastStr = xr.getString("技能重铸耗费");
        attrRecastStr = xr.getString("属性重铸耗费");
        levelAttrRecastStr = xr.getString("等级属性重铸耗费");
        decomposeStr = xr.getString("分解奖励");
        this.meltingNum = xr.getInteger("熔炼值", 0);
        this.nameYID = xr.getInteger("名称YID", 0);
        // A blank valuation defaults to 1.0.
        this.assessValue = xr.getDouble("估值", 1.0);
    }

    @Override
    public void decode() {
        // A zero nameYID keeps the sheet name. Otherwise LangUtil.tt gets the id with the sheet
        // name as its second argument, and its result replaces name.
        if (0 != nameYID) {
            this.name = LangUtil.tt(nameYID, name);
        }

        // Created before the blank check, so a row without recast types still has an empty set.
        recastType = new HashSet<>();
        if(StringUtils.isNotBlank(recastTypeStr)) {
            // For example, "1#3" is split into "1" and "3", and each part is parsed as a byte and
            // added.
            recastType.addAll(Arrays.stream(recastTypeStr.split("#")).map(Byte::parseByte).collect(Collectors.toList()));
        }

        levelAttrRecastGroup = new ArrayList<>();
        if(StringUtils.isNotBlank(levelAttrRecastGroupStr)) {
            // For example, "3,5" is split into "3" and "5" before conversion. The list made above
            // is replaced, not appended to.
            levelAttrRecastGroup = StrTools.strArr2intList(levelAttrRecastGroupStr.split(","));
        }

        attrGroup = new ArrayList<>();
        if(StringUtils.isNotBlank(attrGroupStr)) {
            attrGroup = StrTools.strArr2intList(attrGroupStr.split(","));
        }

        // Same empty-default pattern: skill groups are parsed into the new list only when the text
        // is not blank.
        skillGroup = new SkillGroupList();
        if(StringUtils.isNotBlank(skillStr)) {
            skillGroup.parse(skillStr);
        }

        luckySkillGroup = new SkillGroupList();
        if(StringUtils.isNotBlank(luckySkillStr)) {
            luckySkillGroup.parse(luckySkillStr);
        }

        // No blank check here; each MixRes constructor receives the raw text, which may be blank
        // or null.
        decomposeReward = new MixRes(decomposeStr);
        luckyReforgeItemConsume = new MixRes(luckyReforgeItemStr);
        recastConsume = new MixRes(recastStr);
        skillRecastConsume = new MixRes(skillRecastStr);
        attrRecastConsume = new MixRes(attrRecastStr);
        levelAttrRecastConsume = new MixRes(levelAttrRecastStr);
    }

    /**
     * Returns the inherited id, which parse set from the same cell as tid.
     */
    @Override
    public int getTemplateId() {
        return id;
    }

    @Override
    public int getPileMax() {
        return pileMax;
    }
}
