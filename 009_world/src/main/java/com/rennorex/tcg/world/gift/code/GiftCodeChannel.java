/*
 * Persisted channel record pairing a code with a display name. Both constructors assign a fresh
 * id, and the code is appended to an open id to form a username.
 */
package com.rennorex.tcg.world.gift.code;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;

public class GiftCodeChannel extends MongoPO {

    @MongoMark
    @ApiField(note = "渠道编码")
    public String code;

    @MongoMark
    @ApiField(note = "渠道名称")
    public String name;

    public GiftCodeChannel() {
        genId();
    }

    public GiftCodeChannel(String code, String name) {
        genId();
        this.code = code;
        this.name = name;
    }

    /**
     * Example: openId "abc" with code "qq" gives "abc@qq"; a null openId gives "null@qq".
     */
    public String buildUsername(String openId) {
        return "" + openId + "@" + code;
    }

    public boolean eq(String platformCode) {
        return code.equals(platformCode);
    }
}
