/*
 * Describes one hunt type of a shop: how many hunts it gives, its normal and VIP costs, and the
 * points and lucky value it grants. decode turns the cost texts into MixRes values and wraps the
 * point count into reward.
 */
package com.rennorex.tcg.game.config.res.treasure.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class TreasureHuntTypeRow extends ERow {

    @ApiField(note = "寻宝商店")
    public int mall;

    @ApiField(note = "寻宝次数")
    public int huntTime;

    @ApiField(note = "寻宝消耗")
    private String consumeStr;

    @ApiField(note = "VIP优惠等级")
    public int vipRequired;

    @ApiField(note = "VIP优惠消耗")
    private String vipConsumeStr;

    @ApiField(note = "奖励寻宝积分")
    private int huntPoint;

    @ApiField(note = "奖励幸运值")
    public int lucky;

    public MixRes consume;

    public MixRes vipConsume;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("寻宝类型", 0);

        mall = xr.getInteger("寻宝商店", 0);

        huntTime = xr.getInteger("寻宝次数", 0);

        consumeStr = xr.getString("寻宝消耗");

        // Unlike the other integer cells, a blank VIP level reads as -1 rather than 0.
        vipRequired = xr.getInteger("VIP优惠等级", -1);

        vipConsumeStr = xr.getString("VIP优惠消耗");

        huntPoint = xr.getInteger("奖励寻宝积分", 0);

        lucky = xr.getInteger("奖励幸运值", 0);
    }

    @Override
    public void decode() {
        if (StringUtils.isNotBlank(consumeStr)) {
            consume = new MixRes();
            consume.parse(consumeStr);
        }
        // Either cost stays null when its cell is blank, so a type may have no VIP cost.
        if (StringUtils.isNotBlank(vipConsumeStr)) {
            vipConsume = new MixRes();
            vipConsume.parse(vipConsumeStr);
        }
        // Always built, even when huntPoint is 0, as one MixResItem with huntPoint as its third
        // argument.
        reward = new MixRes();
        reward.addItem(new MixResItem((byte) 0, 13, huntPoint));
    }
}
