/*
 * Network-process settings panel for the world server that changes only its heading and inherits
 * the fields.
 */
package com.rennorex.tcg.officer.apps.conf.global.part;

import com.rennorex.tcg.officer.apps.conf.global.NetProcessPanel;

public class WorldNPPanel extends NetProcessPanel {
    @Override
    protected String title() {
        return "世界服网络进程";
    }
}
