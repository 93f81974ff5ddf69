/*
 * A RabbitMQ service, held as a code and its connection settings with getters and setters.
 */
package com.rennorex.tcg.cloud;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mq.MqConf;

/**
 * A RabbitMQ service, found by its code.
 */
@ApiClass(note = "云MQ")
public class CloudMq {

    @ApiField(note = "编码")
    private String code;

    @ApiField(note = "连接配置")
    private MqConf conf;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MqConf getConf() {
        return conf;
    }

    public void setConf(MqConf conf) {
        this.conf = conf;
    }

    @Override
    public String toString() {
        // conf is included here; MqConf's toString shows the host and username but not the
        // password.
        return "CloudMq{code='" + code + "', conf=" + conf + '}';
    }
}
