/*
 * Describes one statistics domain and the MySQL connection settings that belong to it: host, port,
 * database, user and password. It is kept as a Mongo document through EditableMongoPO, and every
 * field carries MongoMark plus an ApiField note with an example value. Beyond accessors, its only
 * behaviour is a string form that masks the password.
 */
package com.rennorex.tcg.srv;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.common.EditableMongoPO;

@ApiClass(note = "统计域信息")
public class StatDomainInfo extends EditableMongoPO {

    @MongoMark
    @ApiField(note = "统计域编号", example = "stat-demo")
    private String code;
    @MongoMark
    @ApiField(note = "Mysql的IP", example = "192.168.10.106")
    private String mysqlIP;
    /**
     * Stored as a plain int with no range check, so an unset port reads as 0.
     */
    @MongoMark
    @ApiField(note = "Mysql的端口", example = "3306")
    private int mysqlPort;
    @MongoMark
    @ApiField(note = "Mysql的数据库名", example = "stat-demo")
    private String mysqlDBName;
    @MongoMark
    @ApiField(note = "Mysql的用户名", example = "root")
    private String mysqlUsername;
    /**
     * Held and returned as plain text by the getter; only toString masks it.
     */
    @MongoMark
    @ApiField(note = "Mysql的密码", example = "your-password")
    private String mysqlPassword;

    @MongoMark
    @ApiField(note = "备注")
    private String note;


    public void check() {

    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMysqlIP() {
        return mysqlIP;
    }

    public void setMysqlIP(String mysqlIP) {
        this.mysqlIP = mysqlIP;
    }

    public int getMysqlPort() {
        return mysqlPort;
    }

    public void setMysqlPort(int mysqlPort) {
        this.mysqlPort = mysqlPort;
    }

    public String getMysqlDBName() {
        return mysqlDBName;
    }

    public void setMysqlDBName(String mysqlDBName) {
        this.mysqlDBName = mysqlDBName;
    }

    public String getMysqlUsername() {
        return mysqlUsername;
    }

    public void setMysqlUsername(String mysqlUsername) {
        this.mysqlUsername = mysqlUsername;
    }

    public String getMysqlPassword() {
        return mysqlPassword;
    }

    public void setMysqlPassword(String mysqlPassword) {
        this.mysqlPassword = mysqlPassword;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        // Prints every field except the password, which shows as six asterisks when set and as
        // null when not. The output can therefore reveal whether a password exists but never its
        // value.
        return "StatDomainInfo{" +
                "code='" + code + '\'' +
                ", mysqlIP='" + mysqlIP + '\'' +
                ", mysqlPort=" + mysqlPort +
                ", mysqlDBName='" + mysqlDBName + '\'' +
                ", mysqlUsername='" + mysqlUsername + '\'' +
                ", mysqlPassword='" + (mysqlPassword == null ? null : "******") + '\'' +
                ", note='" + note + '\'' +
                '}';
    }
}
