/*
 * Maps one extra-quota unlock row: how many places it unlocks, its condition value and the quota
 * group it belongs to.
 */
package com.rennorex.tcg.game.config.activity.cycle.luckybag.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "解锁额外名额")
public class LuckyBagQuotaRow extends ERow {
    @ApiField(note = "解锁名额")
    public int num;
    @ApiField(note = "解锁条件")
    public int condition;
    @ApiField(note = "额外名额分组")
    public int quotaGroupId;

    @Override
    public void parse(XSSFRowWrap xr) {
        // A blank cell gives 0, so a row with no group id falls into group 0.
        id = xr.getInteger("ID", 0);
        num = xr.getInteger("解锁名额", 0);
        condition = xr.getInteger("解锁条件", 0);
        quotaGroupId = xr.getInteger("额外名额分组", 0);
    }
}
