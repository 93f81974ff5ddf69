/*
 * Holds the connection fields of one MySQL server and database, merges another instance into
 * itself, and builds the JDBC URL that the Druid pool connects with.
 */
package com.rennorex.mysql.conf;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "Mysql的配置")
public class MysqlConf implements IMongoPO {

    @MongoMark
    @ApiField(note = "host")
    public String host;
    @MongoMark
    @ApiField(note = "port")
    public int port;
    @MongoMark
    @ApiField(note = "username")
    public String username;
    @MongoMark
    @ApiField(note = "password")
    public String password;
    @MongoMark
    @ApiField(note = "数据库")
    public String database;

    /**
     * 检查入参，入参无效时觉得抛出异常
     */
    @Override
    public void check() {

    }

    @Override
    public MysqlConf init() {
        return this;
    }

    /**
     * Copies only the fields that are set in tar: host when not null (even if empty), port when
     * above zero, and the three strings when not blank. A null tar leaves this unchanged.
     */
    public MysqlConf read(MysqlConf tar) {
        if (tar == null) return this;
        if (tar.host != null) {
            this.host = tar.host;
        }
        if (tar.port > 0) {
            this.port = tar.port;
        }
        if (!StringUtils.isBlank(tar.username)) {
            this.username = tar.username;
        }
        if (!StringUtils.isBlank(tar.password)) {
            this.password = tar.password;
        }
        if (!StringUtils.isBlank(tar.database)) {
            this.database = tar.database;
        }
        return this;
    }

    public String toUrl(boolean withDB, String serverTimezone) {
        if (StringUtils.isBlank(serverTimezone)) {
            serverTimezone = "Asia/Shanghai";
        }
        String URL_SUFFIX = "?useUnicode=true&characterEncoding=utf8&useSSL=false&serverTimezone=" + serverTimezone + "&allowPublicKeyRetrieval=true";
        // With withDB false the path ends at the slash, so the URL names no database.
        String db = withDB ? this.database : "";

        return "jdbc:mysql://" + this.host + ":" + this.port + "/" + db + URL_SUFFIX;
    }

    @Override
    public String toString() {
        // The password prints as asterisks when set and as null when absent, so a logged config
        // does not carry it.
        return "MysqlConf(host=" + host + ", port=" + port + ", username=" + username + ", password=" + (password == null ? null : "******") + ", database=" + database + ")";
    }
}
