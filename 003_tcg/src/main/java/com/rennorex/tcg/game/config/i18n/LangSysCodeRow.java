/*
 * One system prompt translation row pairing an ID with its source text and translated text.
 */
package com.rennorex.tcg.game.config.i18n;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class LangSysCodeRow extends ERow {

    @ApiField(note = "原始文本")
    public String raw;

    @ApiField(note = "目标文本")
    public String txt;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // A blank ID cell gives -1, not 0.
        this.id = xrw.getInteger("ID", -1);
        this.raw = xrw.getString("原始文本");
        this.txt = xrw.getString("目标文本");
    }

}
