/*
 * Maps one MySQL row to a plain Java object through the MysqlTable and MysqlColumn annotations,
 * each field naming its column and SQL type. The columns are the role and its server, then five
 * INT columns i0 to i4, eighteen BIGINT columns l0 to l17 and one DOUBLE d0. There is no logic
 * beyond a getter and setter per field, and the same object is what StatWebApi posts as JSON.
 */
package com.rennorex.tcg.stat.res;

import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

/**
 * One role's key figures, one row per role in role_key_res_num, the table that RoleKeyNumCalc sums
 * up by key. The game fills it in RoleKeyNumWriter: i keys are ints, l keys longs, d keys doubles;
 * what each key means is written there.
 */
@MysqlTable(table = "role_key_res_num", description = "基于角色的关键数量统计")
public class RoleKeyNumEntity {

    /**
     * role_id is the only column marked PRIMARY, so a row is keyed by the role alone; srv_code and
     * the other server columns are plain data beside it.
     */
    @MysqlColumn(column = "role_id", note = "角色ID", type = ColumnType.VARCHAR, key = KeyType.PRIMARY)
    private String roleId;

    /**
     * The String columns start as null until set, unlike the numeric ones.
     */
    @MysqlColumn(column = "role_name", note = "角色名", type = ColumnType.VARCHAR)
    private String roleName;

    @MysqlColumn(column = "srv_code", note = "服务器编码", type = ColumnType.VARCHAR)
    private String srvCode;

    @MysqlColumn(column = "srv_name", note = "服务器名称", type = ColumnType.VARCHAR)
    private String srvName;

    /**
     * Primitive fields start at 0, so a numeric column left unset is 0, never null: an entity that
     * only sets roleId and l0 still has i0 to i4 at 0 and d0 at 0.0.
     */
    @MysqlColumn(column = "srv_index", note = "服务器序号", type = ColumnType.INT)
    private int srvIndex;

    /**
     * Java int and SQL INT share the signed 32-bit range, so the i columns hold at most
     * 2147483647.
     */
    @MysqlColumn(column = "i0", type = ColumnType.INT)
    private int i0;

    @MysqlColumn(column = "i1", type = ColumnType.INT)
    private int i1;

    @MysqlColumn(column = "i2", type = ColumnType.INT)
    private int i2;

    @MysqlColumn(column = "i3", type = ColumnType.INT)
    private int i3;

    @MysqlColumn(column = "i4", type = ColumnType.INT)
    private int i4;

    /**
     * BIGINT with a Java long: a figure past the int range, such as the 9000000000 that the stat
     * API test posts in l0, needs this width.
     */
    @MysqlColumn(column = "l0", type = ColumnType.BIGINT)
    private long l0;

    @MysqlColumn(column = "l1", type = ColumnType.BIGINT)
    private long l1;

    @MysqlColumn(column = "l2", type = ColumnType.BIGINT)
    private long l2;

    @MysqlColumn(column = "l3", type = ColumnType.BIGINT)
    private long l3;

    @MysqlColumn(column = "l4", type = ColumnType.BIGINT)
    private long l4;

    @MysqlColumn(column = "l5", type = ColumnType.BIGINT)
    private long l5;

    @MysqlColumn(column = "l6", type = ColumnType.BIGINT)
    private long l6;

    @MysqlColumn(column = "l7", type = ColumnType.BIGINT)
    private long l7;

    @MysqlColumn(column = "l8", type = ColumnType.BIGINT)
    private long l8;

    @MysqlColumn(column = "l9", type = ColumnType.BIGINT)
    private long l9;

    @MysqlColumn(column = "l10", type = ColumnType.BIGINT)
    private long l10;

    @MysqlColumn(column = "l11", type = ColumnType.BIGINT)
    private long l11;

    @MysqlColumn(column = "l12", type = ColumnType.BIGINT)
    private long l12;

    @MysqlColumn(column = "l13", type = ColumnType.BIGINT)
    private long l13;

    @MysqlColumn(column = "l14", type = ColumnType.BIGINT)
    private long l14;

    @MysqlColumn(column = "l15", type = ColumnType.BIGINT)
    private long l15;

    @MysqlColumn(column = "l16", type = ColumnType.BIGINT)
    private long l16;

    @MysqlColumn(column = "l17", type = ColumnType.BIGINT)
    private long l17;

    /**
     * d0 is the only floating column; Java double and SQL DOUBLE are both 64-bit floating point,
     * so fractions are kept, but large sums may round.
     */
    @MysqlColumn(column = "d0", type = ColumnType.DOUBLE)
    private double d0;

    /**
     * The JSON keys the stat API posts follow these names (its test looks for roleId and l0), so
     * renaming a field or accessor may change the posted body as well as the table mapping.
     */
    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public String getSrvName() {
        return srvName;
    }

    public void setSrvName(String srvName) {
        this.srvName = srvName;
    }

    public int getSrvIndex() {
        return srvIndex;
    }

    public void setSrvIndex(int srvIndex) {
        this.srvIndex = srvIndex;
    }

    public int getI0() {
        return i0;
    }

    public void setI0(int i0) {
        this.i0 = i0;
    }

    public int getI1() {
        return i1;
    }

    public void setI1(int i1) {
        this.i1 = i1;
    }

    public int getI2() {
        return i2;
    }

    public void setI2(int i2) {
        this.i2 = i2;
    }

    public int getI3() {
        return i3;
    }

    public void setI3(int i3) {
        this.i3 = i3;
    }

    public int getI4() {
        return i4;
    }

    public void setI4(int i4) {
        this.i4 = i4;
    }

    public long getL0() {
        return l0;
    }

    public void setL0(long l0) {
        this.l0 = l0;
    }

    public long getL1() {
        return l1;
    }

    public void setL1(long l1) {
        this.l1 = l1;
    }

    public long getL2() {
        return l2;
    }

    public void setL2(long l2) {
        this.l2 = l2;
    }

    public long getL3() {
        return l3;
    }

    public void setL3(long l3) {
        this.l3 = l3;
    }

    public long getL4() {
        return l4;
    }

    public void setL4(long l4) {
        this.l4 = l4;
    }

    public long getL5() {
        return l5;
    }

    public void setL5(long l5) {
        this.l5 = l5;
    }

    public long getL6() {
        return l6;
    }

    public void setL6(long l6) {
        this.l6 = l6;
    }

    public long getL7() {
        return l7;
    }

    public void setL7(long l7) {
        this.l7 = l7;
    }

    public long getL8() {
        return l8;
    }

    public void setL8(long l8) {
        this.l8 = l8;
    }

    public long getL9() {
        return l9;
    }

    public void setL9(long l9) {
        this.l9 = l9;
    }

    public long getL10() {
        return l10;
    }

    public void setL10(long l10) {
        this.l10 = l10;
    }

    public long getL11() {
        return l11;
    }

    public void setL11(long l11) {
        this.l11 = l11;
    }

    public long getL12() {
        return l12;
    }

    public void setL12(long l12) {
        this.l12 = l12;
    }

    public long getL13() {
        return l13;
    }

    public void setL13(long l13) {
        this.l13 = l13;
    }

    public long getL14() {
        return l14;
    }

    public void setL14(long l14) {
        this.l14 = l14;
    }

    public long getL15() {
        return l15;
    }

    public void setL15(long l15) {
        this.l15 = l15;
    }

    public long getL16() {
        return l16;
    }

    public void setL16(long l16) {
        this.l16 = l16;
    }

    public long getL17() {
        return l17;
    }

    public void setL17(long l17) {
        this.l17 = l17;
    }

    public double getD0() {
        return d0;
    }

    public void setD0(double d0) {
        this.d0 = d0;
    }

}
