/*
 * Sheet 在线奖励 of 冒险.xlsx; each row it builds is an OnlineRewardRow parsed from one line.
 */
package com.rennorex.tcg.game.config.farm.adventure;

import com.rennorex.tcg.game.config.ESheet;

public class OnlineRewardSheet extends ESheet<OnlineRewardRow> {

    @Override
    public String getSheetName() {
        return "在线奖励";
    }

    @Override
    protected OnlineRewardRow buildRow() {
        return new OnlineRewardRow();
    }
}
