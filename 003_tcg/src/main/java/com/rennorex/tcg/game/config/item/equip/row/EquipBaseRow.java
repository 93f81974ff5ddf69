/*
 * Holds one equipment template: level, job, slot, quality, star, stack size and price, plus the
 * texts for stats, forging, refining, marks, reforging and rubbing. parse copies the cells into
 * fields. decode then swaps in the LangUtil name when nameYID is set and turns each text into a
 * FightAttr or a MixRes. As an IBagItemTpl, it supplies its template ID and stack limit to bag
 * code.
 */
package com.rennorex.tcg.game.config.item.equip.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.item.IBagItemTpl;

/**
 * <pre>
 * 描述：
 * 装备表
 * </pre>
 */
@ApiClass(note = "装备表")
public class EquipBaseRow extends ERow implements IBagItemTpl {

    @ApiField(note = "tid")
    public int      tid;
    @ApiField(note = "名称")
    public String   name;

    @ApiField(note = "等级")
    public int      level;
    @ApiField(note = "职业")
    public byte     job;
    @ApiField(note = "部位")
    public byte     pos;
    @ApiField(note = "品质")
    public byte     quality;
    @ApiField(note = "星级")
    public byte     star;
    @ApiField(note = "最大堆叠数量")
    public int      pileNum;
    @ApiField(note = "出售价格")
    public int      price;
    @ApiField(note = "属性")
    private String  attrStr;
    @ApiField(note = "套装类型")
    public Integer  suiteType;
    @ApiField(note = "合成材料")
    private String  forgeConfig;
    @ApiField(note = "精炼装备id")
    public int      refineTid;
    @ApiField(note = "精炼消耗")
    private String  refineConsumeStr;
    @ApiField(note = "获得种族印记概率")
    public double   markRate;
    @ApiField(note = "印记提升属性")
    private String  markAttrStr;
    @ApiField(note = "是否是精炼装备")
    public boolean  isRefine;
    @ApiField(note = "重铸消耗")
    private String  reforgeConsumeStr;
    @ApiField(note = "拓印消耗")
    private String  rubbingConsumeStr;
    @ApiField(note = "拓印成功概率")
    public double   rubbingRate;
    @ApiField(note = "名称YID")
    public int      nameYID;
    @ApiField(note = "估值")
    public double   assessValue;

    public FightAttr attr;
    public MixRes   forgeRes;
    public MixRes   refineConsume;
    public FightAttr markAttr;
    public MixRes   reforgeConsume;
    public MixRes   rubbingConsume;

    @Override
    public void parse(XSSFRowWrap xrw) {
        // super.parse runs first, so the equipment ID read next decides id whatever the base set.
        super.parse(xrw);
        // id and tid both read the equipment ID column, so getTemplateId, which returns id,
        // matches tid.
        id                  = xrw.getInteger("装备ID", 0);
        tid                 = xrw.getInteger("装备ID", 0);
        name                = xrw.getString("名称");
        level               = xrw.getInteger("等级", 0);
        job                 = xrw.getByte("职业", (byte) 0);
        pos                 = xrw.getByte("部位", (byte) 0);
        quality             = xrw.getByte("品质", (byte) 0);
        star                = xrw.getByte("星级", (byte) 0);
        pileNum             = xrw.getInteger("最大堆叠数量", 0);
        price               = xrw.getInteger("出售价格", 0);
        attrStr             = xrw.getString("属性");
        suiteType           = xrw.getInteger("套装类型", 0);
        forgeConfig         = xrw.getString("合成材料");
        refineTid           = xrw.getInteger("精炼装备id", 0);
        refineConsumeStr    = xrw.getString("精炼消耗");
        markRate            = xrw.getDouble("获得种族印记概率", 0D);
        markAttrStr         = xrw.getString("印记提升属性");
        isRefine            = xrw.getBoolean("是否是精炼装备", false);
        reforgeConsumeStr   = xrw.getString("重铸消耗");
        rubbingConsumeStr   = xrw.getString("拓印消耗");
        rubbingRate         = xrw.getDouble("拓印成功概率", 0D);
        nameYID             = xrw.getInteger("名称YID", 0);
        // A blank valuation cell defaults to 1.0, while every other numeric column here defaults
        // to 0.
        assessValue         = xrw.getDouble("估值", 1.0D);
    }

    @Override
    public int getTemplateId() {
        return this.id;
    }

    @Override
    public int getPileMax() {
        // The stack limit comes straight from the max stack column, so a blank cell gives 0.
        return pileNum;
    }

    /**
     * The name is replaced only when nameYID is non-zero, and the sheet's own name is passed to
     * LangUtil.tt as the second argument. The six text fields are converted with no blank check.
     * attr, forgeRes, refineConsume, markAttr, reforgeConsume and rubbingConsume are therefore
     * built even when their cells are empty.
     */
    @Override
    public void decode() {
        //国际化
        if (0 != nameYID) name  = LangUtil.tt(nameYID, this.name);//名称

        //属性
        attr                    = new FightAttr(attrStr);
        //合成材料
        forgeRes                = new MixRes(forgeConfig);
        //精炼消耗
        refineConsume           = new MixRes(refineConsumeStr);
        //印记提升属性
        markAttr                = new FightAttr(markAttrStr);
        //重铸消耗
        reforgeConsume          = new MixRes(reforgeConsumeStr);
        //拓印消耗
        rubbingConsume          = new MixRes(rubbingConsumeStr);
    }

}
