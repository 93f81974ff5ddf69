/*
 * Job-specific attribute row keyed by size, quality and job, which also serves as a weighted item
 * for RWList draws.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

/**
 * 专属职业
 * CollectionJobAttrRow
 */
public class CollectionJobAttrRow extends ERow implements RWItem {

    @ApiField(note = "ID")
    public int keyid;
    @ApiField(note = "藏品大小")
    public byte ctype;
    @ApiField(note = "物品品级")
    public byte qua;
    @ApiField(note = "专属职业")
    public byte job;
    @ApiField(note = "职业属性")
    public String attrs;
    @ApiField(note = "职业权重")
    public int jobweight;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Size, quality and job fall back to 1, while the weight falls back to 0.
        id = xrw.getInteger("ID", 0);
        keyid = id;
        ctype = xrw.getByte("藏品大小", (byte) 1);
        qua = xrw.getByte("物品品级", (byte) 1);
        job = xrw.getByte("专属职业", (byte) 1);
        // attrs stays a raw string, because decode below parses nothing.
        attrs = xrw.getString("职业属性");
        jobweight = xrw.getInteger("职业权重", 0);
    }

    @Override
    public void decode() {

    }

    /**
     * The draw weight is the jobweight column widened to double, so a row with weight 0
     * contributes nothing to the total.
     */
    @Override
    public double getWeight() {
        return jobweight;
    }

    /**
     * The weight position lives on the row itself, so every list that calls setWeightPos on this
     * row writes to the same slot.
     */
    private double wpos = 0D;

    @Override
    public double getWeightPos() {
        return wpos;
    }

    @Override
    public void setWeightPos(double value) {
        wpos = value;
    }
}
