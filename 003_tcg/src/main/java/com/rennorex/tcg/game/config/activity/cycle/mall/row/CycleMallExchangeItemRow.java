/*
 * Holds one exchange entry: a consume and a reward MixRes, a limit, and the group that ties it to
 * an exchange base row. parse keeps the raw strings, and decode first runs ERow's own decode, then
 * builds both values.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="自然日兑换奖励")
public class CycleMallExchangeItemRow extends ERow {
    @ApiField(note = "奖励")
    private String rewardStr;
    @ApiField(note = "限购")
    public int limitNum;
    @ApiField(note = "消耗")
    private String consumeStr;
    @ApiField(note = "兑换分组")
    public int exchangeGroup;

    public MixRes reward;
    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Unlike the base rows, the ID cell feeds only id.
        this.id = xr.getInteger("ID", 0);
        this.rewardStr = xr.getString("奖励");
        this.limitNum = xr.getInteger("限购", 0);
        this.consumeStr = xr.getString("消耗");
        this.exchangeGroup = xr.getInteger("兑换分组", 0);
    }

    @Override
    public void decode() {
        super.decode();
        this.reward = new MixRes(rewardStr);
        // Both are built without a blank check.
        this.consume = new MixRes(consumeStr);
    }
}
