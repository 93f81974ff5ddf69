/*
 * Holds one grinding entry: a consumed-item string, a guaranteed reward, an item ID that may drop,
 * and its drop configuration, grouped by grindingGroup. decode parses each string only when it is
 * not blank. For blank cells, consume and reward stay null and dropNum stays unparsed.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.drop.DropNumList;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class CycleMallGrindingItemRow extends ERow {
    @ApiField(note = "道具ID")
    private String consumeStr;
    @ApiField(note = "必定获得")
    private String rewardStr;
    @ApiField(note = "概率获得道具ID")
    public int extraDropItem;
    @ApiField(note = "概率配置")
    private String dropCfg;
    @ApiField(note = "研磨分组")
    public int grindingGroup;

    public MixRes consume;
    public MixRes reward;


    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.consumeStr = xr.getString("道具ID");
        this.rewardStr = xr.getString("必定获得");
        // These two use getInteger without a default, unlike the other rows.
        this.extraDropItem = xr.getInteger("概率获得道具ID");
        this.dropCfg = xr.getString("概率配置");
        this.grindingGroup = xr.getInteger("研磨分组");
    }

    /**
     * This is created with the row, so it is never null; decode only fills it.
     */
    public DropNumList dropNum = new DropNumList();

    @Override
    public void decode() {
        // isNotBlank rejects null, empty and whitespace-only strings.
        if (StringUtils.isNotBlank(dropCfg)) {
            this.dropNum.parse(dropCfg);
        }

        if (StringUtils.isNotBlank(consumeStr)) {
            consume = new MixRes(consumeStr);
        }

        if (StringUtils.isNotBlank(rewardStr)) {
            reward = new MixRes(rewardStr);
        }
    }
}
