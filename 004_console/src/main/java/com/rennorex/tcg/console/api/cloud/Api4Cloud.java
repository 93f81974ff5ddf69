/*
 * Groups the four cloud resource clients (device, Mongo, MySQL and MQ) and builds each one with
 * the same ConsoleWebApi parent, so they all share its secret and connection settings.
 */
package com.rennorex.tcg.console.api.cloud;

import com.rennorex.tcg.console.api.ConsoleWebApi;

/**
 * Cloud服务器相关信息
 */
public class Api4Cloud {

    public CloudDeviceApi device;

    public CloudMongoApi mongo;

    public CloudMysqlApi mysql;

    public CloudMqApi mq;


    public Api4Cloud(ConsoleWebApi parent) {
        device = new CloudDeviceApi(parent);
        mongo = new CloudMongoApi(parent);
        mysql = new CloudMysqlApi(parent);
        mq = new CloudMqApi(parent);


    }


}
