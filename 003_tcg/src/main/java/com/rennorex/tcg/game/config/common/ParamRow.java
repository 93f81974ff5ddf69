/*
 * Row holding one global parameter as text plus a language id; decode swaps the raw value for what
 * LangUtil.tt returns for that id and value.
 */
package com.rennorex.tcg.game.config.common;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class ParamRow extends ERow {
    @ApiField(note = "参数")
    public String value;
    @ApiField(note = "参数YID")
    public int valueYID;

    @ApiField(note = "备注说明")
    public String note;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("ID", -1);
        this.value = xrw.getString("参数");
        // A missing id cell gives -1, which decode still passes to LangUtil.tt.
        this.valueYID = xrw.getInteger("参数YID", -1);
        this.note = xrw.getString("备注说明");
    }

    @Override
    public void decode() {
        value = LangUtil.tt(valueYID, value);
    }
}
