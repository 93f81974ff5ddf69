/*
 * Cache getter for message queue configuration, keyed by code. Its load goes through the MQ
 * client's byCode, and on failure it logs and returns null, including when the code is not found
 * in the list.
 */
package com.rennorex.tcg.console.api.cloud;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.cloud.CloudMq;
import com.rennorex.tcg.console.api.util.CacheGetter;

public class CloudMqGetter extends CacheGetter<CloudMqGetter, CloudMq> {

    @Override
    protected String getElementDesc() {
        return "消息队列配置信息";
    }


    @Override
    protected CloudMq load(String code) {
        EcResult<CloudMq> r = api.cloud.mq.byCode(auth, code);
        if (r.ok()) {
            return r.getData();
        } else {
            logger.error(getElementDesc() + "消息队列配置load时获取失败:{}", r.getErrormsg());
            return null;
        }
    }

}
