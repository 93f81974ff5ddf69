/*
 * Holds one 称号 row. parse keeps its attribute and resource cells as raw text, and decode turns
 * them into objects afterwards.
 */
package com.rennorex.tcg.game.config.res.blog.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.attr.ResourceAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "称号")
public class TitleRow extends ERow {
    @ApiField(note = "属性")
    private String attrStr;
    @ApiField(note = "资源")
    private String resourceStr;
    public FightAttr attr;
    public ResourceAttr resource;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.attrStr = xr.getString("属性");
        this.resourceStr = xr.getString("资源");
    }

    @Override
    public void decode() {
        // attr is always set, but resource stays null when the 资源 cell is blank. Callers must
        // null-check resource but not attr.
        attr = new FightAttr();
        if (StringUtils.isNotBlank(attrStr)) {
            attr.parse(this.attrStr);
        }

        if (StringUtils.isNotBlank(resourceStr)) {
            this.resource = new ResourceAttr(this.resourceStr);
        }
    }
}
