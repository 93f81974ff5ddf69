/*
 * Carries one GM notice: an id, a type code, title, content, note, target server code and an
 * execution log. initialize() supplies a log when none is set, so later code can use el without a
 * null check.
 */
package com.rennorex.tcg.gm.notice;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.gm.common.ExeLog;

/**
 * GM 通知
 *
 */
public class GmNotice {

    /**
     * These are the expected values for type, but nothing in this class checks that type holds one
     * of them.
     */
    public static final int TYPE_SIMPLE = 1;
    public static final int TYPE_LAMP = 2;

    @ApiField(note = "ID")
    public int id;

    @ApiField(note = "通知类型")
    public int type;

    @ApiField(note = "标题")
    public String title;

    @ApiField(note = "内容")
    public String content;

    @ApiField(note = "备注")
    public String note;

    @ApiField(note = "目标服务器编码")
    public String srvCode;

    @ApiField(note = "执行日志")
    public ExeLog el;

    /**
     * Only a null log is replaced and an existing one is kept; returns this so the call can be
     * chained.
     */
    public GmNotice initialize() {
        if (el == null) {
            el = new ExeLog();
        }
        return this;
    }

    @Override
    public String toString() {
        return "GmNotice{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", note='" + note + '\'' +
                ", srvCode='" + srvCode + '\'' +
                ", el=" + el +
                '}';
    }
}
