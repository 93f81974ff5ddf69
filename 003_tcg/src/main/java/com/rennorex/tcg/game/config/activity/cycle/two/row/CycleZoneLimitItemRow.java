/*
 * Describes one CycleZoneLimit item: its price cells, its per-player and zone-wide limits, its
 * group, and a reward string that decode turns into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "全服限购活动商品")
public class CycleZoneLimitItemRow extends ERow {
    @ApiField(note = "商品id")
    public int tid;

    @ApiField(note = "商品")
    private String rewardStr;

    @ApiField(note = "价格")
    public int rmb;

    @ApiField(note = "元宝价格")
    public int m1;

    @ApiField(note = "个人限购")
    public int masterLimit;

    @ApiField(note = "全服限购")
    public int zoneLimit;

    @ApiField(note = "分组")
    public int group;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.tid = xr.getInteger("ID", 0);
        this.rewardStr = xr.getString("商品");
        this.rmb = xr.getInteger("价格", 0);
        this.m1 = xr.getInteger("元宝价格", 0);
        // Both limit cells fall back to 1, the default passed to getInteger, while the price and
        // group cells fall back to 0.
        this.masterLimit = xr.getInteger("个人限购", 1);
        this.zoneLimit = xr.getInteger("全服限购", 1);
        this.group = xr.getInteger("分组", 0);
    }

    @Override
    public void decode() {
        // reward is always a MixRes after decode; a blank or null rewardStr leaves it empty and
        // skips parsing.
        reward = new MixRes();
        if (StringUtils.isNotBlank(rewardStr)) {
            reward.parse(rewardStr);
        }
    }

}
