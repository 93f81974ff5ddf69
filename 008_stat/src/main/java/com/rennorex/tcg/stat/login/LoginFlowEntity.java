/*
 * Maps one row of the login_flow table, keyed by open id, that counts how often a player reached
 * each step of the login sequence. toAddSql turns the entity into one MySQL upsert: it inserts a
 * new row or adds this entity's counters onto the row already stored for that open id. Each
 * counter is clamped to 0 or 1 first, so one statement raises each stored count by at most one.
 * The setters store any value, and clamping happens only inside toAddSql.
 */
package com.rennorex.tcg.stat.login;

import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

import java.util.Date;

@MysqlTable(table = "login_flow", note = "登录流程打点")
public class LoginFlowEntity {

    /**
     * As the primary key, this is what the ON DUPLICATE KEY clause in toAddSql matches on.
     */
    @MysqlColumn(column = "open_id", note = "OPENID", type = ColumnType.VARCHAR, key = KeyType.PRIMARY)
    private String openId;

    /**
     * toAddSql never reads this field; new rows get NOW() instead.
     */
    @MysqlColumn(column = "update_time", note = "更新时间", type = ColumnType.TIMESTAMP)
    private Date updateTime;

    /**
     * Each counter below is clamped to 0 or 1 by toAddSql before it is written.
     */
    @MysqlColumn(column = "sdk_login", note = "叶子戏SDK登录完成次数", type = ColumnType.INT)
    private int sdkLogin;

    @MysqlColumn(column = "meta_start", note = "请求meta服facade/client/start接口次数", type = ColumnType.INT)
    private int metaStart;

    @MysqlColumn(column = "login_account", note = "请求login服account/login接口次数", type = ColumnType.INT)
    private int loginAccount;

    @MysqlColumn(column = "login_game_list", note = "请求login服srv/game/list接口次数", type = ColumnType.INT)
    private int loginGameList;

    @MysqlColumn(column = "login_connect_target", note = "向login服请求目标游戏服连接信息次数", type = ColumnType.INT)
    private int loginConnectTarget;

    @MysqlColumn(column = "client_template", note = "客户端下载并解析模板表次数", type = ColumnType.INT)
    private int clientTemplate;

    @MysqlColumn(column = "game_ws", note = "游戏服websocket连接成功次数", type = ColumnType.INT)
    private int gameWs;

    @MysqlColumn(column = "game_enter", note = "进入游戏主界面次数", type = ColumnType.INT)
    private int gameEnter;

    /**
     * Clamps every counter in place, so the fields keep their clamped values after the call. For
     * example, sdkLogin 3 becomes 0 and gameWs 1 stays 1. It then builds an INSERT with NOW() as
     * update_time, and the duplicate-key branch adds each clamped counter to the stored column.
     * That branch leaves update_time unchanged.
     */
    public String toAddSql() {
        sdkLogin = chkVal(sdkLogin);
        metaStart = chkVal(metaStart);
        loginAccount = chkVal(loginAccount);
        loginGameList = chkVal(loginGameList);
        loginConnectTarget = chkVal(loginConnectTarget);
        clientTemplate = chkVal(clientTemplate);
        gameWs = chkVal(gameWs);
        gameEnter = chkVal(gameEnter);
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO login_flow ");
        sb.append("(open_id , update_time, sdk_login, meta_start, login_account, login_game_list, ");
        sb.append("login_connect_target, client_template, game_ws, game_enter) VALUES (");
        // The open id is the only string value, so it is the only value escaped; all the others
        // are ints written as digits.
        sb.append(" '" + escapeSql(openId) + "', NOW(), " + sdkLogin + ", " + metaStart + "," + loginAccount + ", ");
        sb.append(loginGameList + ", " + loginConnectTarget + ", " + clientTemplate + ", ");
        sb.append(gameWs + ", " + gameEnter + " ) ON DUPLICATE KEY UPDATE");
        sb.append("`sdk_login` = `sdk_login` + " + sdkLogin + ", ");
        sb.append("`meta_start` = `meta_start` + " + metaStart + ", ");
        sb.append("`login_account` = `login_account` + " + loginAccount + ", ");
        sb.append("`login_game_list` = `login_game_list` + " + loginGameList + ", ");
        sb.append("`login_connect_target` = `login_connect_target` + " + loginConnectTarget + ", ");
        sb.append("`client_template` = `client_template` + " + clientTemplate + ", ");
        sb.append("`game_ws` = `game_ws` + " + gameWs + ", ");
        sb.append("`game_enter` = `game_enter` + " + gameEnter + "; ");
        return sb.toString();
    }

    // Escapes a value for use inside a single-quoted MySQL string literal
    private static String escapeSql(String val) {
        // A null input passes through as null rather than failing.
        if (val == null) {
            return null;
        }
        // Backslashes are doubled because MySQL treats them as escape characters in string
        // literals by default, and quotes are doubled to stay inside the literal. For example,
        // O'a\b becomes O''a\\b.
        return val.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Keeps only 0 or 1. For example, -2 becomes 0, 0 stays 0, 1 stays 1 and 5 becomes 0.
     */
    private int chkVal(int val) {
        return val < 0 || val > 1 ? 0 : val;
    }

    @Override
    public String toString() {
        return "LoginFlowEntity{" +
                "openId='" + openId + '\'' +
                ", updateTime=" + updateTime +
                ", sdkLogin=" + sdkLogin +
                ", metaStart=" + metaStart +
                ", loginAccount=" + loginAccount +
                ", loginGameList=" + loginGameList +
                ", loginConnectTarget=" + loginConnectTarget +
                ", clientTemplate=" + clientTemplate +
                ", gameWs=" + gameWs +
                ", gameEnter=" + gameEnter +
                '}';
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public int getSdkLogin() {
        return sdkLogin;
    }

    /**
     * This and the other setters accept any int; out-of-range values reach the SQL as 0 only
     * through toAddSql.
     */
    public void setSdkLogin(int sdkLogin) {
        this.sdkLogin = sdkLogin;
    }

    public int getMetaStart() {
        return metaStart;
    }

    public void setMetaStart(int metaStart) {
        this.metaStart = metaStart;
    }

    public int getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(int loginAccount) {
        this.loginAccount = loginAccount;
    }

    public int getLoginGameList() {
        return loginGameList;
    }

    public void setLoginGameList(int loginGameList) {
        this.loginGameList = loginGameList;
    }

    public int getLoginConnectTarget() {
        return loginConnectTarget;
    }

    public void setLoginConnectTarget(int loginConnectTarget) {
        this.loginConnectTarget = loginConnectTarget;
    }

    public int getClientTemplate() {
        return clientTemplate;
    }

    public void setClientTemplate(int clientTemplate) {
        this.clientTemplate = clientTemplate;
    }

    public int getGameWs() {
        return gameWs;
    }

    public void setGameWs(int gameWs) {
        this.gameWs = gameWs;
    }

    public int getGameEnter() {
        return gameEnter;
    }

    public void setGameEnter(int gameEnter) {
        this.gameEnter = gameEnter;
    }
}
