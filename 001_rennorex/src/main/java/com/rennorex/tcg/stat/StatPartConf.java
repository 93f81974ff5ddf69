package com.rennorex.tcg.stat;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * The settings of one statistics part, one row per id.
 */
@ApiClass(note = "统计分区配置")
public class StatPartConf {

    @ApiField(note = "ID")
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "StatPartConf{id=" + id + '}';
    }
}
