/*
 * Holds one suit bonus tier. parse reads the quality, required level, required count and attribute
 * text from a spreadsheet row. decode builds the FightAttr that getSuitAttr adds when enough
 * equipped charts meet this row's quality and level thresholds.
 */
package com.rennorex.tcg.game.config.item.birthChart.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "命格套装")
public class BirthChartSuitRow extends ERow
{
    @ApiField(note = "品质")
    public int quality;

    @ApiField(note = "等级要求")
    public int levelRequired;

    @ApiField(note = "数量要求")
    public int numRequired;

    @ApiField(note = "属性")
    private String attrStr;

    // 解析属性
    public FightAttr attr;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);

        // Quality is read as a byte and widened to int, with 0 when the cell is missing.
        this.quality = xr.getByte("品质", (byte) 0);
        this.levelRequired = xr.getInteger("等级要求", 0);
        this.numRequired = xr.getInteger("数量要求", 0);
        this.attrStr = xr.getString("属性");
    }

    @Override
    public void decode() {
        // A blank attribute text still yields a non-null, empty FightAttr, so getSuitAttr can add
        // it without a null check.
        this.attr = new FightAttr();
        if (StringUtils.isNotBlank(this.attrStr)) {
            this.attr.parse(this.attrStr);
        }
    }
}
