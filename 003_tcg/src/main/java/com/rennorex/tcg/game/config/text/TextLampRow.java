/*
 * Reads one marquee row, turning three integer channel columns into send flags.
 */
package com.rennorex.tcg.game.config.text;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class TextLampRow extends ERow {

    /**
     * 发送系统频道
     */
    @ApiField(note = "发送系统频道")
    public boolean sendSystemChannel;

    /**
     * 发送公会频道
     */
    @ApiField(note = "发送公会频道")
    public boolean sendGuildChannel;

    /**
     * 发送世界频道
     */
    @ApiField(note = "发送世界频道")
    public boolean sendWorldChannel;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Replaces any id the base parse set, reading ID with -1 as fallback.
        this.id = xrw.getInteger("ID", -1);
        // Only a value of 1 sets a flag, so 2 gives false; the system channel falls back to 1, the
        // other two to 0.
        this.sendSystemChannel = xrw.getInteger("发送系统频道", 1) == 1;
        this.sendGuildChannel = xrw.getInteger("发送公会频道", 0) == 1;
        this.sendWorldChannel = xrw.getInteger("发送世界频道", 0) == 1;
    }
}
