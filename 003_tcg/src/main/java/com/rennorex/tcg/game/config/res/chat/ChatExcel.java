/*
 * Wraps the 聊天.xlsx workbook, which has a single sheet, the channel level table. getSheets returns
 * the same instance that is stored in level.
 */
package com.rennorex.tcg.game.config.res.chat;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "聊天表")
public class ChatExcel extends EExcel {
    public String getFileName() {
        return "聊天.xlsx";
    }

    public ChatChannelLevelSheet level = new ChatChannelLevelSheet();

    public ESheet[] getSheets() {
        return new ESheet[]{level};
    }
}
