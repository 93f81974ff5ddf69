/*
 * Holds one rune attribute entry that a weighted random picker can draw from. parse copies raw
 * cells, and decode turns the attribute text into a FightAttr and warns when the group is missing.
 * The RWItem methods expose the weight plus a position value that the picker stores back.
 */
package com.rennorex.tcg.game.config.item.rune.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ConfigCheck;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

import org.apache.commons.lang3.StringUtils;

public class RuneAttrRow extends ERow implements RWItem {

    @ApiField(note = "属性id")
    public int tid;

    @ApiField(note = "属性")
    public String attrStr;

    @ApiField(note = "原型ID")
    public int protoId;

    @ApiField(note = "权重")
    public double weight;

    @ApiField(note = "所属属性组")
    public int groupId;

    public FightAttr attr;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", -1);
        // id and tid come from the same cell; -1 marks a blank one.
        this.tid = xr.getInteger("ID", -1);
        this.attrStr = xr.getString("属性");
        this.protoId = xr.getInteger("原型ID", 0);
        // A blank weight defaults to 1.0.
        this.weight = xr.getDouble("权重", 1.0);
        // -1 is the blank default, which decode reports through ConfigCheck.warning.
        this.groupId = xr.getInteger("所属属性组", -1);
    }

    @Override
    public void decode() {
        // attr stays null when the text is blank, so readers of attr must allow for null.
        if (StringUtils.isNotBlank(attrStr)) {
            attr = new FightAttr();
            attr.parse(attrStr);
        }
        // Only warns; decode goes on and groupId keeps its negative value.
        if(groupId < 0) {
            ConfigCheck.warning("符文属性表【所属属性组】字段配置有误！");
        }
    }

    /**
     * Set only through setWeightPos; this class never computes it itself.
     */
    private double weightPos;

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public double getWeightPos() {
        return weightPos;
    }

    @Override
    public void setWeightPos(double value) {
        weightPos = value;
    }
}
