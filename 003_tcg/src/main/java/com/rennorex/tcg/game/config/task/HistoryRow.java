/*
 * Reads a history row: an id from the "ID" column, plus the event type and parameter pair that
 * HistorySheet matches against.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class HistoryRow extends ERow {
    @ApiField(note = "事件类型")
    public int event;
    @ApiField(note = "事件参数")
    public int param;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", -1);
        // 0 is passed as the default for both the event and the parameter.
        event = xrw.getInteger("事件类型", 0);
        param = xrw.getInteger("事件参数", 0);
    }
}
