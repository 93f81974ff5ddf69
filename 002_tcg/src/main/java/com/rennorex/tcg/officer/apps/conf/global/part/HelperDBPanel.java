/*
 * Supplies the heading for the helper database settings panel; every field and behavior comes from
 * MongoConfPanel.
 */
package com.rennorex.tcg.officer.apps.conf.global.part;

import com.rennorex.tcg.officer.apps.conf.global.MongoConfPanel;

public class HelperDBPanel extends MongoConfPanel {
    @Override
    protected String title() {
        return "helper:小助手数据库配置";
    }
}
