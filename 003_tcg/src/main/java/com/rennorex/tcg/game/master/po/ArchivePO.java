/*
 * Stores a character's archive record (login count, creation time, registration IP and IMEI) and
 * repairs invalid or missing values when it is initialized against its master.
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "角色档案")
public class ArchivePO extends MPO {

    private static Logger logger = LoggerFactory.getLogger(ArchivePO.class);

    @MongoMark
    @ApiField(note = "累计登陆次数")
    public int loginTimesTotal;

    @MongoMark
    @ApiField(note = "角色创建时间")
    public Date createTime;

    @MongoMark
    @ApiField(note = "注册时IP")
    public String regIP;

    @MongoMark
    @ApiField(note = "注册时IMEI")
    public String regIMEI;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Base initialization runs first; then a negative count is clamped to 0, and a missing
        // creation time becomes the moment of initialization, so a record without one is stamped
        // once and keeps that time afterwards.
        if (loginTimesTotal < 0) {
            loginTimesTotal = 0;
        }
        if (createTime == null) {
            createTime = new Date();
        }
    }

}
