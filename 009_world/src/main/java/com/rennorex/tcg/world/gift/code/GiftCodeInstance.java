/*
 * Stores one redeemable code apart from its source, linked back by the source's hex id and
 * carrying the source's expiry date.
 */
package com.rennorex.tcg.world.gift.code;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

import java.util.Date;

@ApiClass(note = "礼包码实例")
public class GiftCodeInstance implements IMongoPO {

    /**
     * String keys equal to the names of the code and expiryTime fields below.
     */
    public static final String K_CODE = "code";

    public static final String AUTO_DELETE_FIELD = "expiryTime";

    @ApiField(note = "礼包源码唯一ID")
    @MongoMark
    public String sourceIdHex;

    @ApiField(note = "礼包码")
    @MongoMark
    public String code;

    @ApiField(note = "到期时间")
    @MongoMark
    public Date expiryTime;
}
