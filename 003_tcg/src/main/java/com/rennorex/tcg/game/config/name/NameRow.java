/*
 * Parses one row into id, content and contentYID, and decode replaces content with the result of
 * LangUtil.tt applied to contentYID and that content.
 */
package com.rennorex.tcg.game.config.name;

import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class NameRow extends ERow {

    public String content;

    public int contentYID;

    @Override
    public void parse(XSSFRowWrap xrw) {

        super.parse(xrw);

        this.id = xrw.getInteger("ID",0);
        this.content = xrw.getString("内容","姓猪");
        this.contentYID = xrw.getInteger("内容YID",0);
    }

    @Override
    public void decode() {
        this.content = LangUtil.tt(contentYID,content);
    }
}
