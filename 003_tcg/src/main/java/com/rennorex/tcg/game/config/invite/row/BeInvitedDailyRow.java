/*
 * Row of the daily be-invited reward sheet. It holds a count plus a normal reward code and a
 * red-packet reward code, which decode merges into one MixRes.
 */
package com.rennorex.tcg.game.config.invite.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "每日被邀请奖励")
public class BeInvitedDailyRow extends ERow {
    @ApiField(note = "次数")
    public int num;
    @ApiField(note = "奖励")
    private String rewardCode;
    @ApiField(note = "红包奖励")
    private String redPackCode;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", -1);
        // A missing count cell defaults to 1.
        num = xrw.getInteger("次数", 1);
        rewardCode = xrw.getString("奖励");
        redPackCode = xrw.getString("红包奖励");
    }

    public MixRes reward;

    @Override
    public void decode() {
        // Joins the codes with "#". Reward "A" with red packet "B" gives "A#B", a red packet alone
        // gives "#B", and neither gives the empty string, which is still passed to MixRes.
        String cost = "";
        if (StringUtils.isNotBlank(rewardCode)) {
            cost += rewardCode;
        }
        if (StringUtils.isNotBlank(redPackCode)) {
            cost += "#" + redPackCode;
        }
        reward = new MixRes(cost);
    }
}
