/*
 * Holds one result row of the login flow summary query: a row count and a total for each login
 * step counter in login_flow. toSummarySql builds the SELECT, whose select list matches the column
 * strings in the field annotations, optionally restricted by a LoginFlowFilter time window. After
 * the row is read, fix replaces null totals with zero so callers can use the values directly.
 */
package com.rennorex.tcg.stat.login;

import com.rennorex.api.ApiClass;
import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.MysqlColumn;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

@ApiClass(note = "登录流程打点数据汇总")
public class LoginFlowSummary {

    /**
     * COUNT yields an integer, and it is 0 when no rows match, so a primitive long is enough here.
     */
    @MysqlColumn(column = "COUNT(open_id)", note = "统计涉及条数", type = ColumnType.INT)
    private long openIdCount;

    /**
     * The totals are BigDecimal because MySQL returns SUM over an INT column as a DECIMAL, and
     * that result is NULL when no row matches.
     */
    @MysqlColumn(column = "SUM(sdk_login)", note = "叶子戏SDK登录完成次数", type = ColumnType.INT)
    private BigDecimal sdkLoginSum;

    @MysqlColumn(column = "SUM(meta_start)", note = "请求meta服facade/client/start接口次数", type = ColumnType.INT)
    private BigDecimal metaStartSum;

    @MysqlColumn(column = "SUM(login_account)", note = "请求login服account/login接口次数", type = ColumnType.INT)
    private BigDecimal loginAccountSum;

    @MysqlColumn(column = "SUM(login_game_list)", note = "请求login服srv/game/list接口次数", type = ColumnType.INT)
    private BigDecimal loginGameListSum;

    @MysqlColumn(column = "SUM(login_connect_target)", note = "向login服请求目标游戏服连接信息次数", type = ColumnType.INT)
    private BigDecimal loginConnectTargetSum;

    @MysqlColumn(column = "SUM(client_template)", note = "客户端下载并解析模板表次数", type = ColumnType.INT)
    private BigDecimal clientTemplateSum;

    @MysqlColumn(column = "SUM(game_ws)", note = "游戏服websocket连接成功次数", type = ColumnType.INT)
    private BigDecimal gameWsSum;

    @MysqlColumn(column = "SUM(game_enter)", note = "进入游戏主界面次数", type = ColumnType.INT)
    private BigDecimal gameEnterSum;

    /**
     * Builds a single-row aggregate over login_flow. "WHERE 1 = 1" lets each optional bound begin
     * with AND whether or not the other is present. Both bounds are strict, so a row whose
     * update_time equals a bound is left out. The filter itself must not be null, since its
     * getters are called directly.
     */
    public static String toSummarySql(LoginFlowFilter filter) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT COUNT(open_id), SUM(sdk_login), SUM(meta_start), SUM(login_account), ");
        sb.append("SUM(login_game_list), SUM(login_connect_target), SUM(client_template), SUM(game_ws), SUM(game_enter) ");
        sb.append("FROM login_flow ");
        // 查询条件
        sb.append("WHERE 1 = 1 ");
        if (filter.getUpdateTimeBegin() != null) {
            // The bound is moved to the server's zone, the zone of the stored times, and written
            // with no offset or zone id, which MySQL cannot read in a datetime literal.
            sb.append(" AND update_time > " + "'" + filter.getUpdateTimeBegin().withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "' ");
        }
        // The end bound gets the same zone conversion. For example, 08:00 at +08:00 on a server
        // running in UTC is written as 00:00:00 of the same instant.
        if (filter.getUpdateTimeEnd() != null) {
            sb.append(" AND update_time < " + "'" + filter.getUpdateTimeEnd().withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "' ");
        }
        return sb.toString();
    }

    /**
     * Only the SUM fields can be null: when no row matches, every SUM is NULL while COUNT gives 0.
     * For example, an empty window yields a count of 0 with every total 0 after this call. It
     * returns this so that it can be chained after reading the row.
     */
    public LoginFlowSummary fix() {
        if (sdkLoginSum == null) {
            sdkLoginSum = BigDecimal.ZERO;
        }
        if (metaStartSum == null) {
            metaStartSum = BigDecimal.ZERO;
        }
        if (loginAccountSum == null) {
            loginAccountSum = BigDecimal.ZERO;
        }
        if (loginGameListSum == null) {
            loginGameListSum = BigDecimal.ZERO;
        }
        if (loginConnectTargetSum == null) {
            loginConnectTargetSum = BigDecimal.ZERO;
        }
        if (clientTemplateSum == null) {
            clientTemplateSum = BigDecimal.ZERO;
        }
        if (gameWsSum == null) {
            gameWsSum = BigDecimal.ZERO;
        }
        if (gameEnterSum == null) {
            gameEnterSum = BigDecimal.ZERO;
        }
        return this;
    }

    @Override
    public String toString() {
        return "LoginFlowSummary{" +
                "openIdCount=" + openIdCount +
                ", sdkLoginSum=" + sdkLoginSum +
                ", metaStartSum=" + metaStartSum +
                ", loginAccountSum=" + loginAccountSum +
                ", loginGameListSum=" + loginGameListSum +
                ", loginConnectTargetSum=" + loginConnectTargetSum +
                ", clientTemplateSum=" + clientTemplateSum +
                ", gameWsSum=" + gameWsSum +
                ", gameEnterSum=" + gameEnterSum +
                '}';
    }

    public long getOpenIdCount() {
        return openIdCount;
    }

    public void setOpenIdCount(long openIdCount) {
        this.openIdCount = openIdCount;
    }

    /**
     * This getter and the other total getters can return null until fix has run.
     */
    public BigDecimal getSdkLoginSum() {
        return sdkLoginSum;
    }

    public void setSdkLoginSum(BigDecimal sdkLoginSum) {
        this.sdkLoginSum = sdkLoginSum;
    }

    public BigDecimal getMetaStartSum() {
        return metaStartSum;
    }

    public void setMetaStartSum(BigDecimal metaStartSum) {
        this.metaStartSum = metaStartSum;
    }

    public BigDecimal getLoginAccountSum() {
        return loginAccountSum;
    }

    public void setLoginAccountSum(BigDecimal loginAccountSum) {
        this.loginAccountSum = loginAccountSum;
    }

    public BigDecimal getLoginGameListSum() {
        return loginGameListSum;
    }

    public void setLoginGameListSum(BigDecimal loginGameListSum) {
        this.loginGameListSum = loginGameListSum;
    }

    public BigDecimal getLoginConnectTargetSum() {
        return loginConnectTargetSum;
    }

    public void setLoginConnectTargetSum(BigDecimal loginConnectTargetSum) {
        this.loginConnectTargetSum = loginConnectTargetSum;
    }

    public BigDecimal getClientTemplateSum() {
        return clientTemplateSum;
    }

    public void setClientTemplateSum(BigDecimal clientTemplateSum) {
        this.clientTemplateSum = clientTemplateSum;
    }

    public BigDecimal getGameWsSum() {
        return gameWsSum;
    }

    public void setGameWsSum(BigDecimal gameWsSum) {
        this.gameWsSum = gameWsSum;
    }

    public BigDecimal getGameEnterSum() {
        return gameEnterSum;
    }

    public void setGameEnterSum(BigDecimal gameEnterSum) {
        this.gameEnterSum = gameEnterSum;
    }
}
