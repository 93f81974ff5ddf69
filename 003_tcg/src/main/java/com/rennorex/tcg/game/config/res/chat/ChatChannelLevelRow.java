/*
 * Holds one 聊天频道等级 row: a channel ID, the server open-day threshold from which the row applies,
 * and the level limit it sets. Each of these falls back to 0, while ID is read without a fallback.
 */
package com.rennorex.tcg.game.config.res.chat;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "聊天频道等级")
public class ChatChannelLevelRow extends ERow {
    @ApiField(note = "开服天数")
    public int openDay;
    @ApiField(note = "等级限制")
    public int level;
    @ApiField(note = "频道ID")
    public int channel;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.openDay = xr.getInteger("开服天数", 0);
        this.level = xr.getInteger("等级限制", 0);
        this.channel = xr.getInteger("频道ID", 0);
    }

    @Override
    public void decode() {

    }
}
