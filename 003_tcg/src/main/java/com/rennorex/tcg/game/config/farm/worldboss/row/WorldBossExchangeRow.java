/*
 * Reads one exchange item of a world boss activity: its exchange group, a purchase limit, and a
 * cost and reward that parse keeps as raw text.
 */
package com.rennorex.tcg.game.config.farm.worldboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "世界BOSS兑换")
public class WorldBossExchangeRow extends ERow {

    @ApiField(note = "兑换分组")
    public int exchangeGroup;
    @ApiField(note = "限购次数")
    public int limit;
    @ApiField(note = "消耗")
    private String consumeStr;
    @ApiField(note = "奖励")
    private String rewardStr;
    public MixRes consume;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("ID", 0);
        this.exchangeGroup = xrw.getInteger("兑换分组", 0);
        this.limit = xrw.getInteger("限购次数", 0);
        this.consumeStr = xrw.getString("消耗");
        this.rewardStr = xrw.getString("奖励");
    }

    @Override
    public void decode() {
        // Before decode, consume and reward are null. WorldBossExchangeSheet.getTidByGroup reads
        // only ids and groups, so it works either way.
        this.consume = new MixRes(consumeStr);
        this.reward = new MixRes(rewardStr);
    }
}
