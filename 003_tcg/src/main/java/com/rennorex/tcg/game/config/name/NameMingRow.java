/*
 * Parses one name row that carries a gender byte, and decode then replaces content with what
 * LangUtil.tt returns for contentYID and the parsed text.
 */
package com.rennorex.tcg.game.config.name;

import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class NameMingRow extends ERow {

    public String content;

    public byte gender;

    public int contentYID;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Set after super.parse, so this id replaces any id the base parse set.
        this.id = xrw.getInteger("ID");
        this.content = xrw.getString("内容", "名头");
        this.gender = xrw.getByte("性别", (byte) 0);
        this.contentYID = xrw.getInteger("内容YID",0);
    }

    @Override
    public void decode() {
        this.content = LangUtil.tt(contentYID,content);
    }
}
