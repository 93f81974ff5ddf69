/*
 * Per-group chapter settings. parse reads the duration in hours, the unlock coin cost, the group
 * and the sanctum ID, and decode turns a positive coin cost into a consume resource.
 */
package com.rennorex.tcg.game.config.activity.cycle.savagewild.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 关卡基础
 *
 */
@ApiClass(note = "关卡基础")
public class SavageWildLevelBaseRow extends ERow {
    @ApiField(note = "持续小时数")
    public int continueHours;   // 持续小时数

    @ApiField(note = "解锁下一章元宝")
    public int unlockCoin;   // 解锁下一章所需元宝

    @ApiField(note = "活动分组")
    public int activityGroupId;   // 活动分组

    @ApiField(note = "圣域id")
    public int saintId; // 圣域ID

    /**
     * Null unless unlockCoin is positive.
     */
    public MixRes consume;   // 解锁下一章所需消耗


    @Override
    public void parse(XSSFRowWrap xr) {
        super.id = xr.getInteger("ID", 0);
        continueHours = xr.getInteger("持续小时数", 0);
        // Falls back to -1 when the cell is missing, so both a missing cost and a cost of 0 leave
        // consume null in decode.
        unlockCoin = xr.getInteger("解锁下一章元宝", -1);
        activityGroupId = xr.getInteger("活动分组", 0);
        saintId = xr.getInteger("圣域ID", 0);
    }

    @Override
    public void decode() {
        if (unlockCoin > 0) {
            consume = new MixRes();
            consume.addItem(new MixResItem((byte) 0, 1, unlockCoin));
        }
    }
}
