/*
 * One level step of one attribute type for one item size: the attribute value at that level and
 * the items needed for the upgrade.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CollectionItemlvlupRow extends ERow {

    @ApiField(note = "主键ID")
    public int keyid;

    @ApiField(note = "藏品大小")
    public byte cType;
    @ApiField(note = "属性类型")
    public int attrsType;
    @ApiField(note = "等级")
    public int level;
    @ApiField(note = "属性值")
    public int attrs;
    @ApiField(note = "升级需要物品")
    public String costs;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // 主键ID feeds both id and keyid, and no read here passes a fallback; costs stays an
        // unparsed string because this row does not override decode.
        id = xrw.getInteger("主键ID");
        keyid = id;
        cType = xrw.getByte("藏品大小");
        attrsType = xrw.getInteger("属性类型");
        level = xrw.getInteger("等级");
        attrs = xrw.getInteger("属性值");
        costs = xrw.getString("升级需要物品");
    }
}
