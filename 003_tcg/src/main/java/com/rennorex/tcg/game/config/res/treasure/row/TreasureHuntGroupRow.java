/*
 * Maps one group row to a shop, a slot and a weight, and decode files the row into the group
 * sheet's groupMap under its shop id. The RWItem methods expose the weight and a stored position
 * value.
 */
package com.rennorex.tcg.game.config.res.treasure.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "寻宝分组")
public class TreasureHuntGroupRow extends ERow implements RWItem {
    @ApiField(note = "寻宝商店")
    public int mall;

    @ApiField(note = "位置")
    public int pos;

    @ApiField(note = "权重")
    public double weight;

    @ApiField(note = "是否唯一")
    public boolean isUnique;


    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("分组ID", 0);

        mall = xr.getInteger("寻宝商店", 0);

        pos = xr.getInteger("位置", 0);

        // The cell is read as an int and widened, so a cell of 25 becomes 25.0.
        weight = xr.getInteger("权重", 0);

        // Only a cell equal to 1 gives true; 0, 2 or a blank cell gives false.
        isUnique = xr.getInteger("是否唯一", 0) == 1;
    }

    @Override
    public void decode() {
        List<TreasureHuntGroupRow> rowList = Game.config.treasure.group.groupMap.get(mall);
        // The first row of a shop creates its list; later rows append to it in the order decode
        // runs.
        if (rowList == null) {
            rowList = new ArrayList<>();
            Game.config.treasure.group.groupMap.put(mall, rowList);
        }
        rowList.add(this);
    }

    @Override
    public double getWeight() {
        return weight;
    }

    private double weightPos;

    @Override
    public double getWeightPos() {
        return weightPos;
    }

    @Override
    public void setWeightPos(double value) {
        weightPos = value;
    }
}
