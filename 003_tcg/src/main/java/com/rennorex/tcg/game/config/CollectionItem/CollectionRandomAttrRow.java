/*
 * Random attribute entry: within a group it names an attribute type, a draw weight and a lower and
 * upper bound, and it implements RWItem so rows can be drawn by weight.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

public class CollectionRandomAttrRow extends ERow implements RWItem {

    @ApiField(note = "ID")
    public int keyid;
    @ApiField(note = "属性组")
    public int groupid;
    @ApiField(note = "属性类型")
    public int attr;
    @ApiField(note = "权重")
    public int weight;
    @ApiField(note = "属性下限")
    public int attrmin;
    @ApiField(note = "属性上限")
    public int attrmax;

    /**
     * 解析
     */
    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Every column falls back to 0, so a row without a weight has weight 0 and bounds of 0 to
        // 0.
        id = xrw.getInteger("ID", 0);
        keyid = id;
        groupid = xrw.getInteger("属性组", 0);
        attr = xrw.getInteger("属性类型", 0);
        weight = xrw.getInteger("权重", 0);
        attrmin = xrw.getInteger("属性下限", 0);
        attrmax = xrw.getInteger("属性上限", 0);
    }

    @Override
    public void decode() {

    }

    /**
     * The weight column is widened to double for RWItem.
     */
    @Override
    public double getWeight() {
        return weight;
    }

    /**
     * Stored per row, so all lists that hold this row share this one position.
     */
    private double rpos = 0D;

    @Override
    public double getWeightPos() {
        return rpos;
    }

    @Override
    public void setWeightPos(double value) {
        rpos = value;
    }
}
