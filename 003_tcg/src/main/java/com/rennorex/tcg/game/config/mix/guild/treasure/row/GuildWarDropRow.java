/*
 * Describes one guild war win drop and exposes its weight to the random-pick list through the
 * RWItem methods. GuildWarDropSheet splits rows by type, so type decides whether a row is always
 * granted or drawn by weight.
 */
package com.rennorex.tcg.game.config.mix.guild.treasure.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "公会战获胜掉落奖励")
public class GuildWarDropRow extends ERow implements RWItem {
    @ApiField(note = "商品ID")
    public int itemId;
    @ApiField(note = "数量")
    public int num;
    @ApiField(note = "类型")
    public byte type;
    @ApiField(note = "权重")
    public double weight;
    /**
     * This value is not read from the sheet. It stays 0 until setWeightPos writes it.
     */
    public double weightPos;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", 0);
        itemId = xrw.getInteger("商品ID", 0);
        num = xrw.getInteger("数量", 0);
        type = xrw.getByte("类型", (byte) 0);
        weight = xrw.getDouble("权重", 0.0);
    }

    @Override
    public void decode() {
        super.decode();
    }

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
        this.weightPos = value;
    }
}
