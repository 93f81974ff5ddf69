/*
 * Holds one row of the 冒险形象 sheet. parse copies the raw cells into fields, and decode later turns
 * the stored attribute text into a FightAttr, so decode must run after parse.
 */
package com.rennorex.tcg.game.config.res.blog.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "冒险形象")
public class AvatarRow extends ERow {
    @ApiField(note = "条件类型")
    public byte type;
    @ApiField(note = "条件值")
    public int value;
    @ApiField(note = "使用期限")
    public int validPeriod;
    @ApiField(note = "属性")
    private String attrStr;
    public FightAttr attr;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.type = xr.getByte("条件类型", (byte) 0);
        this.value = xr.getInteger("条件值", 0);
        // A missing 使用期限 cell yields -1 rather than 0, which keeps an empty cell apart from a
        // filled-in zero.
        this.validPeriod = xr.getInteger("使用期限", -1);
        this.attrStr = xr.getString("属性");
    }

    @Override
    public void decode() {
        // attr is created even when the text is blank, so callers get an empty FightAttr instead
        // of null.
        this.attr = new FightAttr();
        if (StringUtils.isNotBlank(this.attrStr)) {
            this.attr.parse(this.attrStr);
        }
    }
}
