/*
 * One summon type within an activity group. It links to a call group of weighted rewards and holds
 * a use limit and a consume cost, decoded into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.turkey.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 召唤类型
 */

public class TurkeyTypeRow extends ERow {

    @ApiField(note = "召唤类型")
    public int type;

    @ApiField(note = "次数")
    public int limit;

    @ApiField(note = "活动分组")
    public int groupId;

    @ApiField(note = "所属召唤组")
    public int callGroup;

    @ApiField(note = "消耗道具数量")
    private String consumeStr;

    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.type = xr.getInteger("召唤类型");
        // A blank cell yields -1 rather than 0, so a missing limit stays distinct from an explicit
        // zero.
        this.limit = xr.getInteger("次数", -1);
        this.groupId = xr.getInteger("活动分组");
        this.callGroup = xr.getInteger("所属召唤组");
        this.consumeStr = xr.getString("消耗道具数量");
    }

    /**
     * consume stays null when its string is blank, so callers must check for null before charging
     * the cost.
     */
    @Override
    public void decode() {
        if (StringUtils.isNotBlank(this.consumeStr)) {
            consume = new MixRes(this.consumeStr);
        }
    }
}
