/*
 * Reads one mall entry's id, purchase limit and raw cost text in parse; decode later parses
 * non-blank cost text into a MixRes.
 */
package com.rennorex.tcg.game.config.res.gold.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note="金币商店基础")
public class GoldMallBaseRow extends ERow {

    @ApiField(note="资源消耗")
    private String config;

    @ApiField(note="限购次数")
    public int limitNum;

    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Unlike the other columns here, this one is read without a default value.
        this.id = xr.getInteger("宝箱ID");
        this.config = xr.getString("资源消耗");
        this.limitNum = xr.getInteger("限购次数", 0);
    }

    @Override
    public void decode() {
        // Blank or missing cost text leaves consume null, so callers must handle an entry with no
        // cost.
        if (StringUtils.isNotBlank(this.config)) {
            this.consume = new MixRes();
            this.consume.parse(this.config);
        }
    }

}
