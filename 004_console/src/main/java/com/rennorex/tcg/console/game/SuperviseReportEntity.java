/*
 * Represents one row of the supervise_report table: a monitoring report about a player role on a
 * game server. It holds the server's identity, the channel, the account and role ids, the role's
 * progress and currency amounts, the accumulated payment, the report time, an event type and a
 * free-text detail. The MysqlTable and MysqlColumn annotations tie each field to a column and SQL
 * type. The class itself only stores values through plain accessors and prints them all in
 * toString.
 */
package com.rennorex.tcg.console.game;

import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.GenerationType;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

import java.util.Date;

@MysqlTable(table = "supervise_report", note = "监控汇报")
public class SuperviseReportEntity {
    /**
     * Identity primary key: the database generates it on insert, so a new instance keeps the int
     * default 0 until something sets it.
     */
    @MysqlColumn(column = "id", note = "ID", type = ColumnType.INT, key = KeyType.PRIMARY, generated = GenerationType.IDENTITY)
    private int id;

    /**
     * Server code and index are separate columns; SrvGameLoader can look a server up by either,
     * but nothing here checks that the two agree.
     */
    @MysqlColumn(column = "srv_code", note = "服务器编码", type = ColumnType.VARCHAR)
    private String srvCode;

    @MysqlColumn(column = "srv_index", note = "服务器序号", type = ColumnType.INT)
    private int srvIndex;

    @MysqlColumn(column = "srv_name", note = "服务器名", type = ColumnType.VARCHAR)
    private String srvName;

    @MysqlColumn(column = "channel_code", note = "渠道编码", type = ColumnType.VARCHAR)
    private String channelCode;

    /**
     * Both timestamps are java.util.Date objects, and the getters hand back the stored instance
     * itself, so changing a returned Date changes this entity.
     */
    @MysqlColumn(column = "role_create_time", note = "创角时间", type = ColumnType.TIMESTAMP)
    private Date roleCreateTime;

    @MysqlColumn(column = "open_id", note = "OPEN ID", type = ColumnType.VARCHAR)
    private String openId;

    @MysqlColumn(column = "role_id", note = "角色唯一ID", type = ColumnType.VARCHAR)
    private String roleId;

    @MysqlColumn(column = "role_name", note = "角色名", type = ColumnType.VARCHAR)
    private String roleName;

    @MysqlColumn(column = "role_level", note = "角色等级", type = ColumnType.INT)
    private int roleLevel;

    @MysqlColumn(column = "role_vip", note = "角色VIP", type = ColumnType.INT)
    private int roleVip;

    /**
     * Role power and the m0, m1 and hero_exp values map to BIGINT and are held in long, so values
     * above the int limit of 2147483647 still fit.
     */
    @MysqlColumn(column = "role_power", note = "角色战力", type = ColumnType.BIGINT)
    private long rolePower;

    /**
     * Stored as DOUBLE, so the value is a binary floating-point number rather than an exact
     * decimal.
     */
    @MysqlColumn(column = "assess_value", note = "角色估值", type = ColumnType.DOUBLE)
    private double assessValue;

    @MysqlColumn(column = "m0", note = "金币数量", type = ColumnType.BIGINT)
    private long m0;

    @MysqlColumn(column = "m1", note = "元宝数量", type = ColumnType.BIGINT)
    private long m1;

    @MysqlColumn(column = "hero_exp", note = "英雄经验", type = ColumnType.BIGINT)
    private long heroExp;

    /**
     * Unlike the other fields this one is public, so it can be read or written directly as well as
     * through getPaySum and setPaySum. The column description says overseas builds store points
     * here instead of money.
     */
    @MysqlColumn(column = "pay_sum", note = "累计充值金额(元)", description = "海外版是积分", type = ColumnType.DOUBLE)
    public double paySum;

    @MysqlColumn(column = "report_time", note = "上报时间", type = ColumnType.TIMESTAMP)
    private Date reportTime;

    /**
     * Holds an event type string; the column description points to the SuperviseReportEvent
     * constants such as "assess-warn", but the setter accepts any string.
     */
    @MysqlColumn(column = "event", note = "上报事件类型", description = "SuperviseReportEvent定义", type = ColumnType.VARCHAR)
    private String event;

    /**
     * Free-text detail of the report; this class fixes no format for it.
     */
    @MysqlColumn(column = "detail", note = "上报详情", type = ColumnType.VARCHAR)
    private String detail;

    public int getId() {
        return id;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public int getSrvIndex() {
        return srvIndex;
    }

    public String getSrvName() {
        return srvName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public Date getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getOpenId() {
        return openId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getRoleVip() {
        return roleVip;
    }

    public long getRolePower() {
        return rolePower;
    }

    public double getAssessValue() {
        return assessValue;
    }

    public long getM0() {
        return m0;
    }

    public long getM1() {
        return m1;
    }

    public long getHeroExp() {
        return heroExp;
    }

    public double getPaySum() {
        return paySum;
    }

    public Date getReportTime() {
        return reportTime;
    }

    public String getEvent() {
        return event;
    }

    public String getDetail() {
        return detail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public void setSrvIndex(int srvIndex) {
        this.srvIndex = srvIndex;
    }

    public void setSrvName(String srvName) {
        this.srvName = srvName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setRoleCreateTime(Date roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleVip(int roleVip) {
        this.roleVip = roleVip;
    }

    public void setRolePower(long rolePower) {
        this.rolePower = rolePower;
    }

    public void setAssessValue(double assessValue) {
        this.assessValue = assessValue;
    }

    public void setM0(long m0) {
        this.m0 = m0;
    }

    public void setM1(long m1) {
        this.m1 = m1;
    }

    public void setHeroExp(long heroExp) {
        this.heroExp = heroExp;
    }

    public void setPaySum(double paySum) {
        this.paySum = paySum;
    }

    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so null strings and dates print as "null".
        return "SuperviseReportEntity(id=" + this.getId() + ", srvCode=" + this.getSrvCode() + ", srvIndex=" + this.getSrvIndex() + ", srvName=" + this.getSrvName() + ", channelCode=" + this.getChannelCode() + ", roleCreateTime=" + this.getRoleCreateTime() + ", openId=" + this.getOpenId() + ", roleId=" + this.getRoleId() + ", roleName=" + this.getRoleName() + ", roleLevel=" + this.getRoleLevel() + ", roleVip=" + this.getRoleVip() + ", rolePower=" + this.getRolePower() + ", assessValue=" + this.getAssessValue() + ", m0=" + this.getM0() + ", m1=" + this.getM1() + ", heroExp=" + this.getHeroExp() + ", paySum=" + this.getPaySum() + ", reportTime=" + this.getReportTime() + ", event=" + this.getEvent() + ", detail=" + this.getDetail() + ")";
    }
}
