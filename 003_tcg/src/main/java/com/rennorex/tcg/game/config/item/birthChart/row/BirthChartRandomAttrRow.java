/*
 * Loads one row of the random-attribute pool sheet. parse copies the ID, group, type, attribute
 * text and invalid flag from the spreadsheet row, with 0 or false for missing numbers and flags.
 * decode then turns the attribute text into a FightAttr. The sheet class groups these rows by
 * groupId and looks them up by type.
 */
package com.rennorex.tcg.game.config.item.birthChart.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "命格洗练属性库")
public class BirthChartRandomAttrRow extends ERow
{
    @ApiField(note = "分组")
    public int groupId;

    @ApiField(note = "类型")
    public int type;

    @ApiField(note = "属性")
    private String attrStr;

    @ApiField(note = "失效属性")
    public boolean invalid;

    // 解析属性
    public FightAttr attr;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.groupId = xr.getInteger("分组", 0);
        this.type = xr.getInteger("类型", 0);
        this.attrStr = xr.getString("属性");
        this.invalid = xr.getBoolean("失效属性", false);
    }

    @Override
    public void decode() {
        // attr is non-null after decode even when the attribute cell is blank; it is then left as
        // an empty FightAttr.
        this.attr = new FightAttr();
        if (StringUtils.isNotBlank(this.attrStr)) {
            this.attr.parse(this.attrStr);
        }
    }
}
