/*
 * Holds one rune synthesis recipe: the kind and count of input runes, the resource cost, a success
 * chance and the resulting rune kind. decode turns the cost text into a MixRes and the percent
 * into a fraction.
 */
package com.rennorex.tcg.game.config.item.rune.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class RuneForgeRow extends ERow {

    @ApiField(note = "参与合成符文类型ID")
    public int type;

    @ApiField(note = "参与合成符文数量")
    public int num;

    @ApiField(note = "资源消耗")
    private String consumeStr;

    public MixRes consume;

    @ApiField(note = "合成成功率")
    private double successCfg;

    public double successRate;

    @ApiField(note = "合成符文类型ID")
    public int resultType;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Unlike the other reads in this method, this call and the resultType read pass no default
        // value.
        this.id = xr.getInteger("合成方式");
        this.type = xr.getInteger("参与合成符文类型ID",0);
        this.num = xr.getInteger("参与合成符文数量",0);
        this.consumeStr = xr.getString("资源消耗");
        this.successCfg = xr.getDouble("合成成功率",0.0);
        this.resultType = xr.getInteger("合成符文类型ID");
    }

    @Override
    public void decode() {
        // consume stays null when the cost cell is blank, so callers must allow for a missing
        // cost.
        if(StringUtils.isNotBlank(consumeStr)) {
            consume = new MixRes();
            consume.parse(consumeStr);
        }

        // Only values in (0, 100] count as a percent; for example, 25 becomes 0.25. Zero, negative
        // or above-100 values leave successRate at 0.0.
        if(successCfg > 0 && successCfg <= 100) {
            successRate = successCfg/100;
        }
    }

}
