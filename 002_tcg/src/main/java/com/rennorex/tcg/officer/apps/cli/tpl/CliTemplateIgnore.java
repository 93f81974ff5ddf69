/*
 * Settings read from templateIgnore.json: a version string and the names of sheets to leave out.
 */
package com.rennorex.tcg.officer.apps.cli.tpl;

import java.util.ArrayList;
import java.util.List;

public class CliTemplateIgnore {
    /** 总版本 **/
    public String version;

    /** 被忽略的表格 **/
    public List<String> exclude;

    public void initialize() {
        if (exclude == null) {
            exclude = new ArrayList<String>();
        }
    }

}
