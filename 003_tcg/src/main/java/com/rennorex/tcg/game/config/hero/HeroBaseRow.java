/*
 * Holds one hero's settings, read from a spreadsheet row and then expanded into the objects the
 * game uses. parse copies each cell into a raw field, filling in defaults for empty cells. decode
 * must run after the skill sheet has loaded, because it looks up each skill id there. decode also
 * resolves the localized name, parses the attribute and growth texts and builds the combined
 * star-up cost. Missing or bad data is reported to ConfigCheck as a warning, and loading goes on.
 * The x_ fields hold readable copies of job, camp, attributes and growth.
 */
package com.rennorex.tcg.game.config.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ConfigCheck;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.item.IBagItemTpl;
import com.rennorex.tcg.game.item.hero.HeroAttrGrow;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "英雄基础")
public class HeroBaseRow extends ERow implements IBagItemTpl {

    @Override
    public int getTemplateId() {
        return this.id;
    }

    @Override
    public int getPileMax() {
        return 1;
    }

    @ApiField(note = "原型ID")
    public int protoId;

    @ApiField(note = "下一星英雄ID")
    public int nextStarId;

    @ApiField(note = "英雄名")
    public String name;

    @ApiField(note = "英雄名YID")
    public int nameYID;

    @ApiField(note = "职业")
    public byte job;

    @ApiField(note = "星级")
    public int star;

    @ApiField(note = "阵营")
    public byte camp;

    @ApiField(note = "阶数上限")
    public int gradeMax;

    @ApiField(note = "等级上限")
    public int levelMax;

    @ApiField(note = "技能")
    public String skillStr;

    @ApiField(note = "图鉴展示")
    public boolean display;

    @ApiField(note = "初始属性")
    public String attrInitStr;

    @ApiField(note = "属性等级成长")
    public String growStr;

    @ApiField(note = "消耗指定英雄")
    public String cost0;

    @ApiField(note = "消耗狗粮")
    public String cost1;

    @ApiField(note = "消耗进阶石")
    private String cost2;

    @ApiField(note = "消耗灌魔之瓶")
    private String cost3;

    @ApiField(note = "真实英雄")
    public boolean real;

    @ApiField(note = "是否一键造出")
    public boolean gmProducible;

    @ApiField(note = "强度")
    public int strength;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // The hero id is also the template id that getTemplateId returns.
        id = xrw.getInteger("英雄ID", 0);
        protoId = xrw.getInteger("原型ID", 0);
        nextStarId = xrw.getInteger("下一星英雄ID", 0);
        name = xrw.getString("英雄名");
        nameYID = xrw.getInteger("英雄名YID", 0);
        job = xrw.getByte("职业", (byte) 0);
        star = xrw.getInteger("星级", 0);
        camp = xrw.getByte("阵营", (byte) 0);
        gradeMax = xrw.getInteger("阶数上限", 0);
        levelMax = xrw.getInteger("等级上限", 0);
        skillStr = xrw.getString("技能");
        // The display flag is true only when the cell holds exactly 1.
        display = xrw.getInteger("图鉴展示", 0) == 1;
        attrInitStr = xrw.getString("初始属性");
        growStr = xrw.getString("属性等级成长");
        cost0 = xrw.getString("消耗指定英雄");
        cost1 = xrw.getString("消耗狗粮");
        cost2 = xrw.getString("消耗进阶石");
        cost3 = xrw.getString("消耗灌魔之瓶");
        // Rows count as real heroes unless the sheet says otherwise, and available() returns this
        // flag.
        real = xrw.getBoolean("真实英雄", true);
        gmProducible = xrw.getBoolean("是否一键造出", false);
        // Strength defaults to 1 when the cell is empty.
        strength = xrw.getInteger("强度", 1);
    }

    public boolean available() {
        return real;
    }

    public FightAttr attrInit = new FightAttr();// 初始属性

    public HeroAttrGrow grow = new HeroAttrGrow();// 升级成长

    public List<HeroSkillRow> skillList;// 技能列表

    public MixRes starCost;

    public String x_job;
    public String x_camp;
    public String x_attrInitStr;
    public String x_growStr;

    @Override
    public void decode() {
        // nameYID is passed along with the raw sheet name, which is presumably used when no
        // translation exists.
        name = LangUtil.tt(nameYID, name);
        skillList = new ArrayList<>();
        if (StringUtils.isBlank(skillStr)) {
            // An empty skill list is only reported for real rows that are not plugin rows, and in
            // that case skillList stays empty.
            if (real && !plugin) {
                ConfigCheck.warning("初始技能缺失--" + this);
            }
        } else {
            String[] skillIdsStr = skillStr.split("#");
            for (int i = 0; i < skillIdsStr.length; i++) {
                // Ids are read as doubles and then truncated, so a cell such as "9900.0" becomes
                // 9900.
                int skillId = Double.valueOf(skillIdsStr[i]).intValue();
                HeroSkillRow skill = Game.config.hero.skill.get(skillId);
                skillList.add(skill);
            }
        }

        // Only real rows that are not plugin rows get the missing-attribute warning; for other
        // rows the blank string is still handed to attrInit.parse.
        if (StringUtils.isBlank(attrInitStr) && real && !plugin) {
            ConfigCheck.warning("初始属性缺失--" + this);
        } else {
            // A parse error is reported to the config check, and decode goes on with attrInit as
            // it stands.
            try {
                attrInit.parse(attrInitStr);
            } catch (Exception e) {
                ConfigCheck.warning("配置初始属性错误:" + this + ", attrInitStr=" + attrInitStr, e);
            }
        }

        if (StringUtils.isBlank(growStr) && real && !plugin) {
            ConfigCheck.warning("属性等级成长缺失--" + this);
        } else {
            // Unlike the attribute parse, this call is not wrapped in try, so an exception here
            // ends decode.
            grow.parse(growStr);
        }

        // Each cost part that is not blank and not "0" is appended after a '#'; for example cost0
        // "A", cost1 "0" and cost2 "B" give "A#B".
        String cost = "";
        if (!StringUtils.isBlank(cost0) && !"0".equals(cost0)) {
            cost += cost0;
        }
        if (!StringUtils.isBlank(cost1) && !"0".equals(cost1)) {
            cost = cost + "#" + cost1;
        }
        if (!StringUtils.isBlank(cost2) && !"0".equals(cost2)) {
            cost = cost + "#" + cost2;
        }
        if (!StringUtils.isBlank(cost3) && !"0".equals(cost3)) {
            cost = cost + "#" + cost3;
        }
        // starCost is replaced on every decode, so a parse failure leaves it as an empty MixRes.
        starCost = new MixRes();
        try {
            starCost.parse(cost);
        } catch (Exception e) {
            ConfigCheck.warning("配置升星消耗错误:" + this, e);
        }

        x_job = GDHero.Job.description(job);
        x_camp = GDHero.Camp.description(camp);
        x_attrInitStr = attrInit.toString();
        x_growStr = grow.toString();
    }

    /**
     * Builds a placeholder row for an unknown template id, with default skill 9900 and an empty
     * attribute string, and decodes it at once so its lists and costs are filled.
     */
    public static HeroBaseRow getDefault(int tid) {
        HeroBaseRow defaultRow = new HeroBaseRow();
        defaultRow.id = tid;
        defaultRow.name = "丢失英雄";
        defaultRow.attrInitStr = "";
        defaultRow.skillStr = "9900";
        defaultRow.real = true;
        defaultRow.decode();
        return defaultRow;
    }

    /**
     * find falls back to another grade row of the same prototype, and the result is capped at the
     * hero's skill count; for example, 3 skills with skillEnableNum 2 give 2, and no grade row at
     * all gives 3.
     */
    public int getSkillEnableNum(int heroGrade) {
        HeroGradeRow gradeTpl = Game.config.hero.grade.find(this.protoId, heroGrade);
        int skillTotal = skillList == null ? 0 : skillList.size();
        return Math.min(skillTotal, gradeTpl != null ? gradeTpl.skillEnableNum : skillTotal);
    }

    @Override
    public String toString() {
        return "" + this.name + "(id=" + this.id + ")";
    }
}
