/*
 * Account query filter whose getters, setters and toString are generated by Lombok. toBson passes
 * each criterion to CC together with a document field path and an operator name, then joins the
 * eight results through MongoFilter.and. On every call the balance bounds are first wrapped in a
 * new Pair, and platformId and platformName target fields nested under platform.
 */
package com.rennorex.platform.account;

import com.rennorex.mongo.MongoFilterVO;
import com.rennorex.mongo.oper.MongoFilter;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.bson.conversions.Bson;

@Getter
@Setter
@ToString
public class AccountFilter extends MongoFilterVO {
    private Pair username;
    private Pair password;
    private Pair nickname;
    private Pair platformId;
    private Pair platformName;
    private Double balanceMin;
    private Double balanceMax;
    private Pair _idHex;

    public Bson toBson() {
        return MongoFilter.and(
                CC(this.username, "username", "like"),
                CC(this.password, "password", "eq"),
                CC(this.nickname, "nickname", "like"),
                CC(this.platformId, "platform.id", "eq"),
                CC(this.platformName, "platform.name", "like"),
                CC(new Pair(balanceMin), "balance", "gte"),
                CC(new Pair(balanceMax), "balance", "lte"),
                CC(_idHex, "_idHex", "like")
        );
    }
}
