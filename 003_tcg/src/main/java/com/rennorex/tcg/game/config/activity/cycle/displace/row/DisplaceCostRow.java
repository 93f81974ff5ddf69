/*
 * Maps a reset group and type to a cost and a target pool. parse keeps the cost text raw and
 * decode later turns it into a MixRes, so consume is only usable after decode.
 */
package com.rennorex.tcg.game.config.activity.cycle.displace.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "重置消耗")
public class DisplaceCostRow extends ERow {

    @ApiField(note = "类型")
    public byte type;

    @ApiField(note = "消耗道具")
    public String consumeStr;

    @ApiField(note = "重置分组")
    public int changeId;

    @ApiField(note = "目标奖池分组")
    public int poolId;

    /**
     * Stays null when the cost cell is blank or decode has not run yet; callers must check it
     * before use.
     */
    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.type = xr.getByte("类型");
        this.consumeStr = xr.getString("消耗道具");
        this.changeId = xr.getInteger("重置分组");
        this.poolId = xr.getInteger("目标奖池分组");
    }

    @Override
    public void decode() {
        if (StringUtils.isNotBlank(this.consumeStr)) {
            this.consume = new MixRes();
            this.consume.parse(this.consumeStr);
        }
    }

}
