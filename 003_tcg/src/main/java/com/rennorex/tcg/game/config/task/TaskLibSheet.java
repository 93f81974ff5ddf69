/*
 * Loads the "任务库" sheet and declares the byte codes that TaskLibRow stores in checkType and
 * checkOper.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.tcg.game.config.ESheet;

public class TaskLibSheet extends ESheet<TaskLibRow> {

    public static class CheckType {
        public static final byte CUR = 0;
        public static final byte MIN = 1;
        public static final byte MAX = 2;
    }

    /**
     * GTE is 2, the value that TaskLibRow.parse passes as the default for checkOper.
     */
    public static class CheckOper {
        public static final byte EQ = 0;
        public static final byte LTE = 1;
        public static final byte GTE = 2;
    }

    @Override
    public String getSheetName() {
        return "任务库";
    }

    @Override
    protected TaskLibRow buildRow() {
        return new TaskLibRow();
    }
}
