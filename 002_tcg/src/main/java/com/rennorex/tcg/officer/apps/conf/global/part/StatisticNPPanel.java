/*
 * Network-process settings panel for the statistics server that changes only its heading and
 * inherits the fields.
 */
package com.rennorex.tcg.officer.apps.conf.global.part;

import com.rennorex.tcg.officer.apps.conf.global.NetProcessPanel;

public class StatisticNPPanel extends NetProcessPanel {
    @Override
    protected String title() {
        return "统计服网络进程";
    }
}
