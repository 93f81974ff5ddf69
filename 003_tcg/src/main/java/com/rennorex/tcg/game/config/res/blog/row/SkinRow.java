/*
 * Holds one 皮肤 row. parse reads the ID, the hero prototype ID and the attribute text, and decode
 * turns that text into a FightAttr that is never null.
 */
package com.rennorex.tcg.game.config.res.blog.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "皮肤表")
public class SkinRow extends ERow {
    @ApiField(note = "tid")
    public int tid;
    @ApiField(note = "英雄原型ID")
    public int protoId;
    @ApiField(note = "属性")
    private String attrStr;

    public FightAttr attr;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        // tid is read from the same ID column as id, so both fields carry one value.
        this.tid = xr.getInteger("ID", 0);
        this.protoId = xr.getInteger("英雄原型ID", 0);
        this.attrStr = xr.getString("属性");
    }

    @Override
    public void decode() {
        attr = new FightAttr();
        if (StringUtils.isNotBlank(attrStr)) {
            attr.parse(attrStr);
        }
    }
}
