/*
 * Represents one weighted reward entry in a prophet call group. parse copies the ID, reward
 * string, group, lucky flag and weight from the cells. decode turns a non-blank reward string into
 * a MixRes, then appends the row to its group's RWList in the shared callGroup.groupMap. The
 * getWeight and weightPos accessors let RWList treat the row as a weighted item.
 */
package com.rennorex.tcg.game.config.res.prophet.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "先知圣殿召唤分组")
public class ProphetCallGroupRow extends ERow implements RWItem {
    @ApiField(note = "奖励内容")
    public String rewardConfig;
    @ApiField(note = "所属分组")
    public int groupId;
    @ApiField(note = "是否幸运")
    public boolean isLucky;
    @ApiField(note = "权重")
    public double weight;

    /**
     * Stays null when rewardConfig is blank.
     */
    public MixRes reward;
    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);
        rewardConfig = xr.getString("奖励内容");
        groupId = xr.getInteger("分组", 0);
        // The lucky flag is true only when the integer cell equals 1; any other value gives false.
        isLucky = xr.getInteger("是否5星整卡") == 1;
        // A missing weight defaults to 1.0, so such rows are picked as often as other unit-weight
        // rows.
        weight = xr.getDouble("权重", 1.0d);
    }

    @Override
    public void decode() {
        if (StringUtils.isNotBlank(this.rewardConfig)) {
            this.reward = new MixRes();
            this.reward.parse(rewardConfig);
        }
        // A group's list is created the first time one of its rows decodes. Each decode call
        // appends this row, so decoding a row twice lists it twice.
        RWList<ProphetCallGroupRow> rowList = Game.config.prophet.callGroup.groupMap.get(this.groupId);
        if (rowList == null) {
            rowList = new RWList<>();
            Game.config.prophet.callGroup.groupMap.put(this.groupId, rowList);
        }
        rowList.add(this);
    }

    @Override
    public double getWeight() {
        return weight;
    }

    /**
     * Holds the value RWList passes to setWeightPos; the row never computes it itself.
     */
    private double weightPos;

    @Override
    public double getWeightPos() {
        return this.weightPos;
    }

    @Override
    public void setWeightPos(double value) {
        this.weightPos = value;
    }
}
