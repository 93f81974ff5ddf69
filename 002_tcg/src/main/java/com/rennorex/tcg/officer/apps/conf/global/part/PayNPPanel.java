/*
 * Network-process settings panel for the payment server that changes only its heading and inherits
 * everything else.
 */
package com.rennorex.tcg.officer.apps.conf.global.part;

import com.rennorex.tcg.officer.apps.conf.global.NetProcessPanel;

public class PayNPPanel extends NetProcessPanel {
    @Override
    protected String title() {
        return " 支付服网络进程";
    }
}
