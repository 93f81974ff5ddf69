/*
 * Holds one enchantment attribute row with its group, type, weight and attribute text. parse
 * stores the raw cell values, and decode then turns the text into a FightAttr. RWItem access to
 * weight and weightPos lets rows be drawn by weight, and copy can run only after decode has set
 * attr.
 */
package com.rennorex.tcg.game.config.item.equip.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

/**
 * <pre>
 * 描述：
 * 附魔属性
 * </pre>
 */
@ApiClass(note = "附魔属性")
public class EnchantAttrRow extends ERow implements RWItem {

    @ApiField(note = "属性ID")
    public int tid;
    @ApiField(note = "分组")
    public int groupId;
    @ApiField(note = "类型")
    public int type;
    @ApiField(note = "属性")
    private String      attrStr;
    @ApiField(note = "权重")
    public double       weight;

    private double      weightPos;  //加权概率结束区间

    public FightAttr    attr;

    @Override
    public void parse(XSSFRowWrap xrw) {
        id              = xrw.getInteger("属性ID", 0);
        // tid and id both come from the attribute ID column, so they hold the same value after
        // parse.
        tid             = xrw.getInteger("属性ID", 0);
        groupId         = xrw.getInteger("分组", 0);
        type            = xrw.getInteger("类型", 0);
        attrStr         = xrw.getString("属性");
        weight          = xrw.getDouble("权重", 1D);
    }

    @Override
    public void decode() {
        attr = new FightAttr(attrStr);
    }

    @Override
    public double getWeight() {
        return this.weight;
    }

    @Override
    public double getWeightPos() {
        return this.weightPos;
    }

    @Override
    public void setWeightPos(double weightPos) {
        this.weightPos = weightPos;
    }

    /**
     * 复制
     * @return EnchantAttrRow
     */
    public EnchantAttrRow copy() {
        EnchantAttrRow o = new EnchantAttrRow();
        o.id       = this.id;
        o.tid      = this.tid;
        o.groupId  = this.groupId;
        o.type     = this.type;
        o.weight   = this.weight;
        // attr.copy() is called instead of sharing the reference. attr must already have been set
        // by decode, because a null attr throws here.
        o.attr     = this.attr.copy();
        return o;
    }

}
