/*
 * Holds one prize row with its group id, weight and reward text. decode parses the text into
 * reward and adds the row to the item sheet's RWList for its group, which
 * TreasureHuntItemsSheet.random draws from.
 */
package com.rennorex.tcg.game.config.res.treasure.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "寻宝分组")
public class TreasureHuntItemsRow extends ERow implements RWItem {

    @ApiField(note = "分组")
    public int groupId;

    @ApiField(note = "权重")
    public double weight;

    @ApiField(note = "奖励配置")
    public String rewardStr;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("奖品ID", 0);

        groupId = xr.getInteger("分组", 0);

        // The cell is read as an int, so weights are whole numbers stored as double.
        weight = xr.getInteger("权重", 0);

        rewardStr = xr.getString("奖励");
    }


    @Override
    public void decode() {
        // A blank reward cell leaves reward null, so callers must check it before use.
        if (StringUtils.isNotBlank(rewardStr)) {
            reward = new MixRes();
            reward.parse(rewardStr);
        }
        RWList<TreasureHuntItemsRow> rwl = Game.config.treasure.item.groupMap.get(groupId);
        // The first prize of a group creates its RWList; later prizes of that group append to it.
        if (rwl == null) {
            rwl = new RWList<>();
            Game.config.treasure.item.groupMap.put(groupId, rwl);
        }
        rwl.add(this);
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
