/*
 * Holds one row of a spreadsheet config table: parse reads the template id, day count and reward
 * text from the row, and decode then turns the stored reward text into a MixRes. decode reads
 * rewardStr, so parse must run first.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "积天豪礼")
public class AccPayGiftRow extends ERow {

    @ApiField(note = "模板id")
    public int tid;

    @ApiField(note = "天数")
    public int day;

    @ApiField(note = "奖励")
    private String rewardStr;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Both id and tid come from the same "ID" column, so they always hold equal values, 0 when
        // the cell falls back to its default.
        this.id = xr.getInteger("ID", 0);
        this.tid = xr.getInteger("ID", 0);
        this.day = xr.getInteger("天数", 0);
        this.rewardStr = xr.getString("奖励");
    }

    @Override
    public void decode() {
        this.reward = new MixRes();
        // A blank or null reward cell leaves reward as an empty MixRes rather than null.
        if (StringUtils.isNotBlank(rewardStr)) {
            this.reward.parse(rewardStr);
        }
    }

}
