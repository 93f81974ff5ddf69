/*
 * Base definition of a collection item. It reads id, size, quality, stack limit, score and name
 * from a sheet row, then exposes the id and stack limit through IBagItemTpl. After parsing, decode
 * may replace the display name with localized text.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.item.IBagItemTpl;

/**
 * 藏品基础数据
 */
public class CollectionItemBaseRow extends ERow implements IBagItemTpl {

    @ApiField(note = "藏品ID")
    public int cid;
    @ApiField(note = "藏品名称")
    public String cname;
    @ApiField(note = "藏品大小")
    public byte ctype;
    @ApiField(note = "品质")
    public byte quality;
    @ApiField(note = "最大堆叠数量")
    public int pileNum;
    @ApiField(note = "藏品名称")
    public String name;
    @ApiField(note = "藏品好坏")
    public int hopeScore;
    @ApiField(note = "名称YID")
    public int nameYID;

    @ApiField(note = "估值")
    public double assessValue;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // The 藏品ID column feeds the inherited id, which getTemplateId returns, and is mirrored
        // into cid.
        id = xrw.getInteger("藏品ID", 0);
        cid = id;
        // cname and name read the same column; only name is rewritten by decode, so cname keeps
        // the raw sheet text.
        cname = xrw.getString("藏品名称");
        ctype = xrw.getByte("藏品大小");
        quality = xrw.getByte("品质");
        // A missing stack limit falls back to 1.
        pileNum = xrw.getInteger("最大堆叠数量", 1);
        hopeScore = xrw.getInteger("藏品好坏");
        name = xrw.getString("藏品名称");
        nameYID = xrw.getInteger("名称YID", 0);
        // The valuation falls back to 1.0 when the column gives nothing.
        assessValue = xrw.getDouble("估值", 1D);
    }

    @Override
    public int getTemplateId() {
        return id;
    }

    @Override
    public int getPileMax() {
        return pileNum;
    }

    /**
     * 解码
     */
    @Override
    public void decode() {
        // A nameYID of 0 keeps the sheet name; otherwise LangUtil.tt is called with that id and
        // the sheet name as its second argument.
        if (nameYID != 0) {
            name = LangUtil.tt(nameYID, name);
        }
    }

}
