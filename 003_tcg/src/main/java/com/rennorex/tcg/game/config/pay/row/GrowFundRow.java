/*
 * Reads a growth fund row keyed by level and, in decode, merges its base and extra reward texts
 * into a single MixRes. decode relies on the strings that parse stored.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "成长基金表")
public class GrowFundRow extends ERow {

    @ApiField(note = "成长等级")
    public int level;

    @ApiField(note = "基础奖励")
    private String baseStr;

    @ApiField(note = "额外奖励")
    private String extraStr;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        // A missing 成长等级 cell becomes level 1.
        this.level = xr.getInteger("成长等级", 1);
        this.baseStr = xr.getString("基础奖励");
        this.extraStr = xr.getString("额外奖励");
    }

    @Override
    public void decode() {
        // Base comes before extra; with both texts blank, reward stays an empty MixRes rather than
        // null.
        reward = new MixRes();
        if (StringUtils.isNotBlank(baseStr)) {
            MixRes b = new MixRes();
            b.parse(baseStr);
            reward.addList(b.copy());
        }
        if (StringUtils.isNotBlank(extraStr)) {
            MixRes e = new MixRes();
            e.parse(extraStr);
            reward.addList(e.copy());
        }
    }

}
