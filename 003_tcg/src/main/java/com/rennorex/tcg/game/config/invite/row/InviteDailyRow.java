/*
 * Row of the daily invite sheet: a reward code and a player count, with decode turning the code
 * into a MixRes.
 */
package com.rennorex.tcg.game.config.invite.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "每日邀请")
public class InviteDailyRow extends ERow {
    @ApiField(note = "奖励")
    public String rewardCode;
    @ApiField(note = "人数")
    public int num;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", -1);
        rewardCode = xrw.getString("奖励");
        // A missing count cell defaults to 1.
        num = xrw.getInteger("人数", 1);
    }

    @Override
    public void decode() {
        // rewardCode is passed to MixRes without a blank check, so a blank or null cell value
        // reaches the constructor as it is.
        reward = new MixRes(rewardCode);
    }
}
