/*
 * Holds one fairy-artifact base row. parse copies spreadsheet cells into fields and keeps the
 * attribute, hero, skill, reward and cost columns as raw strings. decode then turns those strings
 * into a FightAttr, integer sets and MixRes objects. decode reads only what parse stored, so parse
 * must run first. As a bag item template, the row reports tid as its template id and a pile limit
 * of 1.
 */
package com.rennorex.tcg.game.config.item.fairy.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.item.IBagItemTpl;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "仙器基础")
public class FairyBaseRow extends ERow implements IBagItemTpl {

    @ApiField(note = "tid")
    public int tid;
    @ApiField(note = "原型ID")
    public int protoId;
    @ApiField(note = "名称")
    public String name;
    @ApiField(note = "等级")
    public int level;
    @ApiField(note = "仙器类型")
    public byte type;
    @ApiField(note = "属性")
    private String attrStr;
    @ApiField(note = "专属英雄")
    private String heroStr;
    @ApiField(note = "专属技能")
    private String skillStr;

    @ApiField(note = "是否可分解")
    public boolean allowDecomse;
    @ApiField(note = "分解返还")
    private String returnStr;

    @ApiField(note = "升级道具消耗")
    private String levelUpCost1;
    @ApiField(note = "升级资源消耗")
    private String levelUpCost2;

    @ApiField(note = "碎片合成道具消耗")
    private String composeCost1;
    @ApiField(note = "碎片合成资源消耗")
    private String composeCost2;

    @ApiField(note = "回炉花费")
    private String backCostStr;
    @ApiField(note = "回炉返还")
    private String backRwdStr;

    @ApiField(note = "是否可回收")
    public boolean allowRecycle;
    @ApiField(note = "回收返还")
    private String recycleStr;

    @ApiField(note = "阵营")
    public byte camp;

    @ApiField(note = "名称YID")
    public int nameYID;
    @ApiField(note = "估值")
    public double assessValue;

    public FightAttr attr;
    public Set<Integer> heros;
    public Set<Integer> skills;
    public MixRes returnReward;
    public MixRes itemConsume;//升级资源消耗
    public MixRes fairyConsume;//升级道具消耗
    public MixRes composeConsume;//合成消耗
    public MixRes backConsume;//回炉消耗
    public MixRes backReward;//回炉返还
    public MixRes recycleRwd;//回收返回

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        // The same 仙器ID column fills both id and tid, so the two always match.
        id = xrw.getInteger("仙器ID", 0);
        tid = xrw.getInteger("仙器ID", 0);
        protoId = xrw.getInteger("原型ID", 0);
        name = xrw.getString("名称");
        level = xrw.getInteger("等级", 0);
        type = xrw.getByte("仙器类型", (byte)0);
        attrStr = xrw.getString("属性");
        heroStr = xrw.getString("专属英雄");
        skillStr = xrw.getString("专属技能");
        allowDecomse = xrw.getBoolean("是否可分解", false);
        returnStr = xrw.getString("分解返还");
        levelUpCost1 = xrw.getString("升级道具消耗");
        levelUpCost2 = xrw.getString("升级资源消耗");
        composeCost1 = xrw.getString("碎片合成道具消耗");
        composeCost2 = xrw.getString("碎片合成资源消耗");
        backCostStr = xrw.getString("回炉花费");
        backRwdStr = xrw.getString("回炉返还");
        // Unlike the 是否可分解 read, these two reads pass no default, which leaves missing-cell
        // handling to XSSFRowWrap.
        allowRecycle = xrw.getBoolean("是否可回收");
        recycleStr = xrw.getString("回收返还");
        camp = xrw.getByte("阵营");
        nameYID = xrw.getInteger("名称YID", 0);
        // A missing valuation defaults to 1, not 0.
        assessValue = xrw.getDouble("估值", 1d);
    }

    @Override
    public int getTemplateId() {
        return tid;
    }

    @Override
    public int getPileMax() {
        // Fairy items never stack: each one takes a pile of its own.
        return 1;
    }

    @Override
    public void decode(){
        // A nameYID of 0 keeps the sheet name. Any other value asks LangUtil for a localized name
        // and passes the sheet name along with it.
        if(0 != nameYID){
            name = LangUtil.tt(nameYID, name);
        }
        attr = new FightAttr(attrStr);
        heros = new HashSet<>();
        // Hero ids are integers separated by '#', so "101#102" gives {101, 102}. A blank cell
        // gives an empty set. A non-numeric or empty token, as in "101##102", makes
        // Integer.parseInt throw NumberFormatException. Duplicate ids collapse into one entry in
        // the set.
        if(StringUtils.isNotBlank(heroStr)){
            for(String s : heroStr.split("#")){
                heros.add(Integer.parseInt(s));
            }
        }
        skills = new HashSet<>();
        if(StringUtils.isNotBlank(skillStr)){
            // Skill ids use the same '#'-separated format and the same failure rules as the hero
            // ids.
            for(String s : skillStr.split("#")){
                skills.add(Integer.parseInt(s));
            }
        }
        returnReward = new MixRes(returnStr);
        // The item-cost column feeds fairyConsume, and the resource-cost column feeds itemConsume.
        fairyConsume = new MixRes(levelUpCost1);
        itemConsume = new MixRes(levelUpCost2);

        // Joins the two compose cost cells, each prefixed with '#'. For example, "A" and "B" give
        // "#A#B", only "B" gives "#B", and two blank cells give "", which is passed to MixRes as
        // it is.
        String composeCost = "";
        if(StringUtils.isNotBlank(composeCost1)){
            composeCost += "#" + composeCost1;
        }
        if(StringUtils.isNotBlank(composeCost2)){
            composeCost += "#" + composeCost2;
        }
        composeConsume = new MixRes(composeCost);
        backConsume = new MixRes(backCostStr);
        backReward = new MixRes(backRwdStr);
        recycleRwd = new MixRes(recycleStr);
    }
}
