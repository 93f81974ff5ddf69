/*
 * Holds a Mongo-persisted copy of five account identity fields, filled in from an AccountEntity
 * through read.
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.platform.account.AccountEntity;

@ApiClass(note = "账号信息")
public class AccountPO implements IMongoPO {

    @MongoMark
    @ApiField(note = "账户uid")
    public String uid;

    @MongoMark
    @ApiField(note = "用户名")
    public String username;

    @MongoMark
    @ApiField(note = "第三方开放平台的平台用户ID")
    public String openId;

    @MongoMark
    @ApiField(note = "所属平台编码")
    public String platformCode;

    @MongoMark
    @ApiField(note = "渠道编码")
    public String channelCode;

    /**
     * Overwrites every field with the entity's value, nulls included, and returns this so the call
     * can be chained straight after construction.
     */
    public AccountPO read(AccountEntity tar) {
        uid = tar.uid;
        username = tar.username;
        openId = tar.openId;
        platformCode = tar.platformCode;
        channelCode = tar.channelCode;
        return this;
    }
}
