/*
 * String constants for report event types written to the report's event column.
 */
package com.rennorex.tcg.console.game;

public class SuperviseReportEvent {
    public static final String ASSESS_WARN = "assess-warn";
    public static final String OTHER_XXX = "other-xxx";
}
