/*
 * Maps one row of the account_master_migrate table, which records a character that moved from one
 * server to another as part of a merge. Every field carries MysqlColumn with a name taken from the
 * constants. The class offers only accessors and toString, with no validation step like
 * AccountMasterEntity.checkSafe.
 */
package com.rennorex.platform.account;

import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

@MysqlTable(table = AccountMasterMigrateEntity.TABLE, note = "账号角色迁移记录")
public class AccountMasterMigrateEntity {
    /**
     * Referenced by the MysqlTable annotation, so the table name lives in one place.
     */
    public static final String TABLE = "account_master_migrate";

    /**
     * The first four column names match AccountMasterEntity's. The server column is split into a
     * from and a to column, and merge_id links the row to a merge.
     */
    public static final String COLUMN_ACCOUNT_UID = "account_uid";
    public static final String COLUMN_MASTER_ID_HEX = "master_id_hex";
    public static final String COLUMN_MASTER_NAME = "master_name";
    public static final String COLUMN_MASTER_LEVEL = "master_level";
    public static final String COLUMN_FROM_SRV_CODE = "from_srv_code";
    public static final String COLUMN_TO_SRV_CODE = "to_srv_code";
    public static final String COLUMN_MERGE_ID = "merge_id";

    @MysqlColumn(column = COLUMN_ACCOUNT_UID, note = "账号唯一ID")
    private String accountUid;

    @MysqlColumn(column = COLUMN_MASTER_ID_HEX, note = "该分区服下的角色ID")
    private String masterIdHex;

    @MysqlColumn(column = COLUMN_MASTER_NAME, note = "该分区服下的角色名")
    private String masterName;

    /**
     * Primitive, so an unset level reads as 0.
     */
    @MysqlColumn(column = COLUMN_MASTER_LEVEL, note = "该分区服下的角色等级")
    private int masterLevel;

    @MysqlColumn(column = COLUMN_FROM_SRV_CODE, note = "从哪个游戏服")
    private String fromSrvCode;

    @MysqlColumn(column = COLUMN_TO_SRV_CODE, note = "迁移到哪个游戏服")
    private String toSrvCode;

    /**
     * Primitive int, so a row with no merge set carries 0 rather than null.
     */
    @MysqlColumn(column = COLUMN_MERGE_ID, note = "隶属于哪次合并操作ID")
    private int mergeId;

    public String getAccountUid() {
        return accountUid;
    }

    public void setAccountUid(String accountUid) {
        this.accountUid = accountUid;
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

    public String getFromSrvCode() {
        return fromSrvCode;
    }

    public void setFromSrvCode(String fromSrvCode) {
        this.fromSrvCode = fromSrvCode;
    }

    public String getToSrvCode() {
        return toSrvCode;
    }

    public void setToSrvCode(String toSrvCode) {
        this.toSrvCode = toSrvCode;
    }

    public int getMergeId() {
        return mergeId;
    }

    public void setMergeId(int mergeId) {
        this.mergeId = mergeId;
    }

    /**
     * Includes all seven mapped fields.
     */
    @Override
    public String toString() {
        return "AccountMasterMigrateEntity{" +
                "accountUid='" + accountUid + '\'' +
                ", masterIdHex='" + masterIdHex + '\'' +
                ", masterName='" + masterName + '\'' +
                ", masterLevel=" + masterLevel +
                ", fromSrvCode='" + fromSrvCode + '\'' +
                ", toSrvCode='" + toSrvCode + '\'' +
                ", mergeId=" + mergeId +
                '}';
    }
}
