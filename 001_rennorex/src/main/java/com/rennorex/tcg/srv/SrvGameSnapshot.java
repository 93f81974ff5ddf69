/*
 * Copies seven fields of a SrvGame (id, code, index, name, recommend, folder and platformCode)
 * into an object with public fields. Status, times, database codes and connection settings are
 * left out. The no-argument constructor leaves every field at its default so that fields can be
 * set one by one.
 */
package com.rennorex.tcg.srv;

import com.rennorex.api.ApiField;

public class SrvGameSnapshot {

    @ApiField(note = "ID")
    public int id;

    @ApiField(note = "分区服编号", example = "s0")
    public String code;

    @ApiField(note = "序号", example = "1")
    public int index;

    @ApiField(note = "分区服名字", example = "莫比乌斯")
    public String name;

    @ApiField(note = "推荐")
    public boolean recommend;

    @ApiField(note = "分区归类", example = "微信3区")
    public String folder;

    @ApiField(note = "所属平台编码", example = "demoplat")
    public String platformCode;

    public SrvGameSnapshot() {

    }

    /**
     * Reads each value once through the getters, so later edits to src do not show up here. A null
     * src throws NullPointerException on the first call.
     */
    public SrvGameSnapshot(SrvGame src) {
        id = src.getId();
        code = src.getCode();
        index = src.getIndex();
        name = src.getName();
        recommend = src.isRecommend();
        folder = src.getFolder();
        platformCode = src.getPlatformCode();
    }

    //
    // toString
    //


    @Override
    public String toString() {
        return "SrvGameSnapshot{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", index=" + index +
                ", name='" + name + '\'' +
                ", recommend=" + recommend +
                ", folder='" + folder + '\'' +
                ", platformCode='" + platformCode + '\'' +
                '}';
    }
}
