/*
 * Pairs a platform code with a name, both marked with MongoMark; the code is joined into usernames
 * and compared by eq.
 */
package com.rennorex.platform;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "平台信息")
public class Platform implements IMongoPO
{
    @MongoMark
    @ApiField(note = "平台编码")
    public String code;

    @MongoMark
    @ApiField(note = "平台名称")
    public String name;

    public Platform() {

    }

    public Platform(String code, String name) {
        this.code = code;
        this.name = name;
    }

    //由第三方平台用户ID与平台编码拼出用户名
    public String buildUsername(String openId) {
        // An openId of abc with the code dev gives abc@dev.
        return  openId + "@" + code;
    }

    public boolean eq(String platformCode)
    {
        // A null argument returns false, while a null code throws NullPointerException.
        return code.equals(platformCode);
    }

}
