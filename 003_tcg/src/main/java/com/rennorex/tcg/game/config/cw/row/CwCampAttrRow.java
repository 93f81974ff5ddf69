/*
 * Holds one camp-attribute entry: for a camp rank, an attribute type with its bonus coefficient
 * and maximum value.
 */
package com.rennorex.tcg.game.config.cw.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "国战阵营属性")
public class CwCampAttrRow extends ERow {

    @ApiField(note = "属性ID")
    public int tid;
    @ApiField(note = "阵营排名")
    public int rank;
    @ApiField(note = "属性类型")
    public int attrType;
    @ApiField(note = "属性加成系数")
    public double coeff;
    @ApiField(note = "属性最大值")
    public double max;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and tid both take the ID column. Unlike the cross-ladder rows, parse here does not
        // call super.parse.
        this.id = xr.getInteger("ID", 0);
        this.tid = xr.getInteger("ID", 0);
        this.rank = xr.getInteger("阵营排名", 0);
        this.attrType = xr.getInteger("属性类型", 0);
        this.coeff = xr.getDouble("属性加成系数", 0d);
        this.max = xr.getDouble("属性最大值", 0d);
    }

    /**
     * Nothing to derive, because every field is a plain value set in parse.
     */
    @Override
    public void decode() {
    }

}
