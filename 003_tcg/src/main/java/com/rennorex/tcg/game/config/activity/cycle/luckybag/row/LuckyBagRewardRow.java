/*
 * Holds one purchasable lucky-bag reward. parse reads the price, the purchase limits and the
 * group, and keeps reward and ticket as text. decode then turns that text into MixRes objects.
 * rewardGroupId ties the row to a base row's group.
 */
package com.rennorex.tcg.game.config.activity.cycle.luckybag.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "天降福袋奖励")
public class LuckyBagRewardRow  extends ERow {
    @ApiField(note = "奖励")
    private String rewardStr;
    @ApiField(note = "奖券数量")
    private String ticketStr;
    @ApiField(note = "价格")
    public int price;
    @ApiField(note = "每人限购次数")
    public int masterLimit;
    @ApiField(note = "全服限购次数")
    public int zoneLimit;
    @ApiField(note = "奖励分组")
    public int rewardGroupId;

    public MixRes ticket;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);
        ticketStr = xr.getString("奖券数量");
        rewardStr = xr.getString("奖励");
        price = xr.getInteger("价格");
        // A blank per-player or server-wide limit cell becomes -1.
        masterLimit = xr.getInteger("每人限购次数", -1);
        zoneLimit = xr.getInteger("全服限购次数", -1);
        rewardGroupId = xr.getInteger("奖励分组", 0);
    }

    @Override
    public void decode() {
        super.decode();

        // Ticket and reward are parsed only when their text is not blank. Otherwise the field
        // stays null, so a row can lack either one and readers must check.
        if (StringUtils.isNotBlank(ticketStr)) {
            ticket = new MixRes();
            ticket.parse(ticketStr);
        }
        if (StringUtils.isNotBlank(rewardStr)) {
            reward = new MixRes();
            reward.parse(rewardStr);
        }
    }
}
