/*
 * Holds one row of the random hero sheet: a group id, a draw weight, a hero prototype id and three
 * attribute-group strings. The strings are kept as raw text because decode does nothing. As an
 * RWItem, the row reports its weight and stores a position value for the weighted list.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

public class CollectionRandomHeroRow  extends ERow implements RWItem {
    @ApiField(note = "ID")
    public int keyid;
    @ApiField(note = "属性组")
    public int groupid;
    @ApiField(note = "权重")
    public int weight;
    @ApiField(note = "英雄原型")
    public int heroid;
    //阵营
    @ApiField(note = "英雄种族属性组")
    public String herocampattrs;
    //职业
    @ApiField(note = "英雄职业属性组")
    public String herojobattrs;
    //专属
    @ApiField(note = "英雄专属属性")
    public String heroExcluattrs;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", 0);
        // keyid always mirrors id, and both come from the ID column; a missing value gives 0, as
        // it does for group, hero and weight.
        keyid = id;
        groupid = xrw.getInteger("属性组", 0);
        heroid = xrw.getInteger("英雄原型", 0);

        weight = xrw.getInteger("权重", 0);
        //阵营
        herocampattrs = xrw.getString("英雄种族属性组");

        //职业
        herojobattrs = xrw.getString("英雄职业属性组");

        //专属
        heroExcluattrs = xrw.getString("英雄专属属性");
    }

    @Override
    public void decode() {
    }

    /**
     * Written and read only through setWeightPos and getWeightPos.
     */
    private double rpos = 0;

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public double getWeightPos() {
        return rpos;
    }

    @Override
    public void setWeightPos(double value) {
        rpos = value;
    }
}
