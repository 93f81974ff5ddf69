/*
 * Holds one weighted group from the enchantment attribute group sheet and exposes its weight
 * through RWItem, so a weighted random draw can pick it. parse reads the group ID column into both
 * id and groupId, and decode does nothing because no column needs converting.
 */
package com.rennorex.tcg.game.config.item.equip.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

/**
 * <pre>
 * 描述：
 * 附魔属性分组概率
 * </pre>
 */
@ApiClass(note = "附魔属性分组概率")
public class EnchantAttrGroupRow extends ERow implements RWItem {

    @ApiField(note = "分组ID")
    public int      groupId;
    @ApiField(note = "权重")
    public double   weight;

    /**
     * Set only from outside through setWeightPos. parse and copy do not touch it, so a fresh copy
     * holds 0.0 until the weighting code sets it again.
     */
    private double weightPos;//加权概率结束区间

    @Override
    public void parse(XSSFRowWrap xrw) {
        id              = xrw.getInteger("分组ID", 0);
        groupId         = xrw.getInteger("分组ID", 0);
        // A blank weight cell counts as 1.0 rather than 0.
        weight          = xrw.getDouble("权重", 1D);
    }

    @Override
    public void decode() {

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
     * @return EnchantAttrGroupRow
     */
    public EnchantAttrGroupRow copy() {
        EnchantAttrGroupRow o = new EnchantAttrGroupRow();
        o.id       = this.id;
        o.groupId  = this.groupId;
        o.weight   = this.weight;
        return o;
    }

}
