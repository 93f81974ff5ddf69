/*
 * Maps one row of the call-type sheet onto public fields, with a default for each empty cell;
 * decode has nothing to build.
 */
package com.rennorex.tcg.game.config.activity.cycle.parying.pool.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "英雄祈愿召唤方式")
public class PrayingPoolCallTypeRow extends ERow {
    @ApiField(note = "召唤类型")
    public int tid;
    @ApiField(note = "召唤次数")
    public int callTime;
    @ApiField(note = "道具消耗数量")
    public int itemNum;
    @ApiField(note = "启用保底")
    public boolean enableGuarantee;
    @ApiField(note = "进入保底星组的三星数量")
    public int threeStarNum;
    @ApiField(note = "启用防脸白")
    public boolean enableUnLucky;
    @ApiField(note = "进入防脸白星组的五星数量")
    public int fiveStarNum;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        // After the base parse, id is overwritten from the ID column, with -1 when the cell is
        // empty.
        this.id = xrw.getInteger("ID", -1);
        this.tid = xrw.getInteger("召唤类型", -1);
        // callTime falls back to 1 and itemNum to 0, while both switches default to off and both
        // star thresholds to 0.
        this.callTime = xrw.getInteger("召唤次数", 1);
        this.itemNum = xrw.getInteger("道具消耗数量", 0);
        this.enableGuarantee = xrw.getBoolean("启用保底", false);
        this.threeStarNum = xrw.getInteger("进入保底星组的三星数量", 0);
        this.enableUnLucky = xrw.getBoolean("启用防脸白", false);
        this.fiveStarNum = xrw.getInteger("进入防脸白星组的五星数量", 0);
    }

    @Override
    public void decode() {

    }
}
