/*
 * Holds one role's row, with each public field bound by MysqlColumn to a named column: account id,
 * server code and index, role id, name and level, last active time, platform open id and server
 * name.
 */
package com.rennorex.tcg.stat.open;

import com.rennorex.mysql.MysqlColumn;

import java.util.Date;

public class OpenYzxRoleItem {
    @MysqlColumn(column = "account_uid", note = "账号唯一ID")
    public String accountUid;

    @MysqlColumn(column = "srv_code", note = "游戏服编号")
    public String srvCode;

    /**
     * srvIndex is an Integer, so a missing value can stay null.
     */
    @MysqlColumn(column = "srv_index", note = "游戏服序号")
    public Integer srvIndex;

    @MysqlColumn(column = "master_id_hex", note = "该分区服下的角色ID")
    public String masterIdHex;

    @MysqlColumn(column = "master_name", note = "该分区服下的角色名")
    public String masterName;

    /**
     * masterLevel is a primitive int, so an unset level reads as 0.
     */
    @MysqlColumn(column = "master_level", note = "该分区服下的角色等级")
    public int masterLevel;

    @MysqlColumn(column = "last_active_time", note = "最近一次活跃时间")
    public Date lastActiveTime;

    @MysqlColumn(column = "open_id", note = "平台OPENID")
    public String openId;

    @MysqlColumn(column = "srv_name", note = "服务器名")
    public String srvName;
}
