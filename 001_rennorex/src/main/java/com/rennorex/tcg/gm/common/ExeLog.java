/*
 * Records who ran an administrative action, when it ran, and the result code and message it
 * produced. Each field carries the MongoMark marker. The two read overloads and now each fill only
 * their own fields and return the same instance, so they chain, for example new
 * ExeLog().read(staff).now().read(result).
 */
package com.rennorex.tcg.gm.common;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.corp.staff.StaffEntity;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

import java.util.Date;

@ApiClass(note = "执行日志")
public class ExeLog implements IMongoPO {

    @ApiField(note = "执行人的用户名")
    @MongoMark
    public String username;

    @ApiField(note = "执行人的昵称")
    @MongoMark
    public String nickname;

    @ApiField(note = "执行时间")
    @MongoMark
    public Date time;

    @ApiField(note = "结果错误码")
    @MongoMark
    public int errorcode;

    @ApiField(note = "结果错误消息")
    @MongoMark
    public String errormsg;

    /**
     * Copies username and nickname from the staff entity; a null staff throws NullPointerException
     * before either field is set.
     */
    public ExeLog read(StaffEntity staff) {
        username = staff.getUsername();
        nickname = staff.getNickname();
        return this;
    }

    public ExeLog now() {
        time = new Date();
        return this;
    }

    /**
     * Overwrites the code and message with those of the result.
     */
    public ExeLog read(EcResult ec) {
        errorcode = ec.getErrorcode();
        errormsg = ec.getErrormsg();
        return this;
    }
}
