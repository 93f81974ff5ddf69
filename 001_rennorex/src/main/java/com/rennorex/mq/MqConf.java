package com.rennorex.mq;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

/**
 * Where the RabbitMQ broker is and how to sign in to it.
 */
@ApiClass(note = "MQ的配置")
public class MqConf implements IMongoPO {

    @MongoMark
    @ApiField(note = "host")
    public String host;

    @MongoMark
    @ApiField(note = "username")
    public String username;

    @MongoMark
    @ApiField(note = "password")
    public String password;

    @Override
    public String toString() {
        return "MqConf{host='" + host + "', username='" + username + "'}";
    }
}
