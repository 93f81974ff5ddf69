/*
 * Maps one row of the account_master table: a character that an account has on one server, with
 * its name, level and last active time. Fields that carry MysqlColumn bind to columns named by the
 * constants. IMEI, ip, platformCode and channelCode carry only ApiField, and srvName has no
 * annotation. checkSafe validates the key columns and fills in a missing last active time before
 * reporting success.
 */
package com.rennorex.platform.account;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

@MysqlTable(table = AccountMasterEntity.TABLE, note = "账号下存在游戏角色的游戏分区")
public class AccountMasterEntity {
    /**
     * Referenced by the MysqlTable annotation above, so the table name is kept in one constant.
     */
    public static final String TABLE = "account_master";

    /**
     * Column name constants used by the MysqlColumn annotations below and available to any code
     * that needs the same names.
     */
    public static final String COLUMN_ACCOUNT_UID = "account_uid";
    public static final String COLUMN_MASTER_ID_HEX = "master_id_hex";
    public static final String COLUMN_MASTER_NAME = "master_name";
    public static final String COLUMN_MASTER_LEVEL = "master_level";
    public static final String COLUMN_SRV_CODE = "srv_code";


    @MysqlColumn(column = COLUMN_ACCOUNT_UID, note = "账号唯一ID")
    private String accountUid;

    @MysqlColumn(column = COLUMN_SRV_CODE, note = "游戏服编号")
    private String srvCode;

    @MysqlColumn(column = COLUMN_MASTER_ID_HEX, note = "该分区服下的角色ID")
    private String masterIdHex;

    @MysqlColumn(column = COLUMN_MASTER_NAME, note = "该分区服下的角色名")
    private String masterName;

    /**
     * Primitive, so an unset level is 0 rather than null.
     */
    @MysqlColumn(column = COLUMN_MASTER_LEVEL, note = "该分区服下的角色等级")
    private int masterLevel;

    /**
     * The only mapped column given as a literal rather than a constant.
     */
    @MysqlColumn(column = "last_active_time", note = "最近一次活跃时间")
    private Date lastActiveTime;

    /**
     * Carries ApiField but no MysqlColumn, as do the three fields after it.
     */
    @ApiField(note = "本次IMEI", description = "目前该字段尚未入mysql库")
    private String IMEI;

    @ApiField(note = "IP", description = "目前该字段尚未入mysql库")
    private String ip;

    @ApiField(note = "平台编码", description = "目前该字段尚未入mysql库")
    private String platformCode;

    @ApiField(note = "渠道编码", description = "目前该字段尚未入mysql库")
    private String channelCode;

    /**
     * Has no annotation at all and is left out of toString.
     */
    private String srvName;

    public AccountMasterEntity() {

    }

    //
    // 系统内部函数  ==================
    //

    public EcResult checkSafe() {
        // Returns the first failure among accountUid, srvCode and masterIdHex, in that order, each
        // with a message naming the field; masterName and masterLevel are not checked. The method
        // also changes the entity, so it is more than a read-only check.
        EcResult r = new EcResult();

        if (StringUtils.isBlank(accountUid)) {
            return r.fail("accountUid不能为空");
        }

        if (StringUtils.isBlank(srvCode)) {
            return r.fail("srvCode不能为空");
        }

        if (StringUtils.isBlank(masterIdHex)) {
            return r.fail("masterIdHex不能为空");
        }

        // Reached only when all three checks pass, so a failing call leaves lastActiveTime null,
        // while a passing one stamps the current time.
        if (lastActiveTime == null) {
            lastActiveTime = new Date();
        }

        return r.success();
    }

    //
    //Getter && Setter  ==================
    //
    public String getSrvName() {
        return srvName;
    }

    public void setSrvName(String srvName) {
        this.srvName = srvName;
    }

    @Override
    public String toString() {
        // Lists every field except srvName.
        return "AccountMasterEntity{" +
                "accountUid='" + accountUid + '\'' +
                ", srvCode='" + srvCode + '\'' +
                ", masterIdHex='" + masterIdHex + '\'' +
                ", masterName='" + masterName + '\'' +
                ", masterLevel=" + masterLevel +
                ", lastActiveTime=" + lastActiveTime +
                ", IMEI='" + IMEI + '\'' +
                ", ip='" + ip + '\'' +
                ", platformCode='" + platformCode + '\'' +
                ", channelCode='" + channelCode + '\'' +
                '}';
    }

    public String getAccountUid() {
        return accountUid;
    }

    public void setAccountUid(String accountUid) {
        this.accountUid = accountUid;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public String getMasterIdHex() {
        return masterIdHex;
    }

    public void setMasterIdHex(String masterIdHex) {
        this.masterIdHex = masterIdHex;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public int getMasterLevel() {
        return masterLevel;
    }

    public void setMasterLevel(int masterLevel) {
        this.masterLevel = masterLevel;
    }

    public Date getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(Date lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
