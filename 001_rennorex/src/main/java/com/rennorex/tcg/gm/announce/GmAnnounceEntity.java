package com.rennorex.tcg.gm.announce;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * An announcement that the console keeps, one row per id.
 */
@ApiClass(note = "公告")
public class GmAnnounceEntity {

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
        return "GmAnnounceEntity{id=" + id + '}';
    }
}
