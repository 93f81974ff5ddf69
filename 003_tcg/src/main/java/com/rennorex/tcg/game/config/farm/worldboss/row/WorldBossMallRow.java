/*
 * Reads one mall goods entry of a world boss activity: its mall group, a purchase limit, and the
 * goods as raw text.
 */
package com.rennorex.tcg.game.config.farm.worldboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * A paid goods entry; its price is the pay item of the same id.
 */
@ApiClass(note = "世界BOSS商店")
public class WorldBossMallRow extends ERow {

    @ApiField(note = "商店分组")
    public int mallGroup;
    @ApiField(note = "限购次数")
    public int limit;
    @ApiField(note = "奖励")
    private String rewardStr;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("ID", 0);
        this.mallGroup = xrw.getInteger("商店分组", 0);
        this.limit = xrw.getInteger("限购次数", 0);
        // This is raw text only; decode turns it into reward, which is null until then.
        this.rewardStr = xrw.getString("奖励");
    }

    @Override
    public void decode() {
        this.reward = new MixRes(rewardStr);
    }
}
