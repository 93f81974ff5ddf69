/*
 * Row holding one forbidden word; the ID column falls back to -1, and available reports false when
 * the word text is null, empty or only whitespace.
 */
package com.rennorex.tcg.game.config.common;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class ForbiddenWordRow extends ERow {
    @ApiField(note = "内容")
    public String config;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("ID", -1);
        this.config = xrw.getString("内容");
    }

    public boolean available() {
        if (StringUtils.isBlank(config)) {
            return false;
        }
        return true;
    }
}
