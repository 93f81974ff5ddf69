/*
 * Reads a mainline task row that links to the following task through nextId. Both id and nextId
 * are given -1 as their fallback value.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class MainlineRow extends ERow {
    @ApiField(note = "下一个任务ID")
    public int nextId;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("任务ID", -1);
        nextId = xrw.getInteger("下一个任务ID", -1);
    }

}
