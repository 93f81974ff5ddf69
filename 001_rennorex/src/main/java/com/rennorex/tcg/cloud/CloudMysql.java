/*
 * A MySQL service, held as a code and its connection settings in public fields; toString shows
 * only the code.
 */
package com.rennorex.tcg.cloud;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mysql.conf.MysqlConf;

/**
 * A MySQL service, found by its code.
 */
@ApiClass(note = "云Mysql")
public class CloudMysql {

    @ApiField(note = "编码")
    public String code;

    @ApiField(note = "连接配置")
    public MysqlConf conf;

    @Override
    public String toString() {
        return "CloudMysql{code='" + code + "'}";
    }
}
