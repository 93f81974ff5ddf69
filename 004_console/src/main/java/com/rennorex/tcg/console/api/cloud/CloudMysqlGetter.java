/*
 * Cache getter for MySQL configuration, keyed by code. Its load resolves the entry through the
 * MySQL client's byCode, and on any failure it logs and returns null, including when no entry has
 * the code.
 */
package com.rennorex.tcg.console.api.cloud;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.cloud.CloudMysql;
import com.rennorex.tcg.console.api.util.CacheGetter;

public class CloudMysqlGetter extends CacheGetter<CloudMysqlGetter, CloudMysql> {

    @Override
    protected String getElementDesc() {
        return "Mysql服务配置信息";
    }


    @Override
    protected CloudMysql load(String code) {
        EcResult<CloudMysql> r = api.cloud.mysql.byCode(auth, code);
        if (r.ok()) {
            return r.getData();
        } else {
            logger.error(getElementDesc() + "Mongo服务配置load时获取失败:{}", r.getErrormsg());
            return null;
        }
    }

}
