/*
 * A MongoDB service, held as a code and its connection settings in public fields; toString shows
 * only the code, not conf.
 */
package com.rennorex.tcg.cloud;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.conf.MongoConf;

/**
 * A MongoDB service, found by its code.
 */
@ApiClass(note = "云MongoDB")
public class CloudMongo {

    @ApiField(note = "编码")
    public String code;

    @ApiField(note = "连接配置")
    public MongoConf conf;

    @Override
    public String toString() {
        return "CloudMongo{code='" + code + "'}";
    }
}
