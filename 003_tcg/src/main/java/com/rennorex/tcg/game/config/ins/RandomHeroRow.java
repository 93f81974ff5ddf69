/*
 * One weighted entry of the random-hero pool, holding a hero template id, the group it belongs to
 * and its weight. It is exposed through RWItem so it can sit in a weighted random list.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "随机英雄库")
public class RandomHeroRow extends ERow implements RWItem {
    @ApiField(note = "英雄ID")
    public int heroTid;
    @ApiField(note = "分组")
    public int group;
    @ApiField(note = "权重")
    public double weight;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // A missing ID or hero ID cell gives -1, a missing group gives 0 and a missing weight
        // gives 0.0.
        id = xrw.getInteger("ID", -1);
        heroTid = xrw.getInteger("英雄ID", -1);
        group = xrw.getInteger("分组", 0);
        weight = xrw.getDouble("权重", 0.0);
    }

    @Override
    public void decode() {
    }

    /**
     * Holds whatever value an RWItem user passes to setWeightPos; this class only stores it and
     * returns it.
     */
    public double weightPos;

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
