/*
 * Cache getter for Mongo configuration, keyed by code. Its load resolves the entry through the
 * Mongo client's byCode, and on any failure it logs and returns null, including when no entry has
 * the code.
 */
package com.rennorex.tcg.console.api.cloud;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.cloud.CloudMongo;
import com.rennorex.tcg.console.api.util.CacheGetter;

public class CloudMongoGetter extends CacheGetter<CloudMongoGetter, CloudMongo> {

    @Override
    protected String getElementDesc() {
        return "Mongo服务配置信息";
    }


    @Override
    protected CloudMongo load(String code) {
        EcResult<CloudMongo> r = api.cloud.mongo.byCode(auth, code);
        if (r.ok()) {
            return r.getData();
        } else {
            logger.error(getElementDesc() + "Mongo服务配置load时获取失败:{}", r.getErrormsg());
            return null;
        }
    }

}
