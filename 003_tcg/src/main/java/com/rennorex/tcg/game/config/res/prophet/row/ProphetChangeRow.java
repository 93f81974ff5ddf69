/*
 * Represents the hero-change cost for one star level. parse reads the ID, star and cost string,
 * and decode parses a non-blank cost string into a MixRes.
 */
package com.rennorex.tcg.game.config.res.prophet.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "英雄转换")
public class ProphetChangeRow extends ERow {
    @ApiField(note = "星级")
    public int star;
    @ApiField(note = "转换耗费配置")
    private String consumeStr;

    public MixRes consume;
    @Override
    public void parse(XSSFRowWrap xr) {
        // id and star are read without defaults, unlike the other prophet rows.
        id = xr.getInteger("ID");
        star = xr.getInteger("星级");
        consumeStr = xr.getString("转换耗费");
    }

    @Override
    public void decode() {
        // consume stays null when the cost string is blank.
        if (StringUtils.isNotBlank(this.consumeStr)) {
            consume = new MixRes();
            consume.parse(consumeStr);
        }
    }
}
