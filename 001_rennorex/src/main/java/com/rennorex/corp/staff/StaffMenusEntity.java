/*
 * Deprecated record of one staff member's menu permissions. It holds a row ID, the staff ID it
 * belongs to, and one boolean switch per menu entry, each mapped by MysqlColumn to a column of the
 * same name. m0 to m2 are top-level entries, and m201 to m209 are items whose notes place them
 * under the entry of m2. staffNickname carries no column mapping, unlike the other fields. The
 * IdCodeItem methods expose the row ID as both id and code.
 */
package com.rennorex.corp.staff;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.pattern.IdCodeItem;

@Deprecated
@ApiClass(note = "员工-菜单配置")
public class StaffMenusEntity implements IdCodeItem {

    /**
     * Row key; getId returns it and getCode renders it as text.
     */
    @ApiField(note = "ID")
    @MysqlColumn(column = "id")
    private int id;

    /**
     * Staff member these switches apply to; StaffMenusFilter matches on this value.
     */
    @ApiField(note = "员工ID")
    @MysqlColumn(column = "staff_id")
    private int staffId;

    /**
     * Switches default to false, so a new instance has every menu switch off until set.
     */
    @ApiField(note = "菜单：开发入口")
    @MysqlColumn(column = "m0")
    private boolean m0;
    @ApiField(note = "菜单：运维入口")
    @MysqlColumn(column = "m1")
    private boolean m1;
    @ApiField(note = "菜单：运营入口")
    @MysqlColumn(column = "m2")
    private boolean m2;

    /**
     * The 2xx numbering groups these items under the m2 entry per their notes; nothing in this
     * class requires m2 to be on when one of them is.
     */
    @ApiField(note = "菜单：运营-服务器实时数据")
    @MysqlColumn(column = "m201")
    private boolean m201;
    @ApiField(note = "菜单：运营-统计")
    @MysqlColumn(column = "m202")
    private boolean m202;
    @ApiField(note = "菜单：运营-支付订单查询")
    @MysqlColumn(column = "m203")
    private boolean m203;
    @ApiField(note = "菜单：运营-支付手工订单")
    @MysqlColumn(column = "m204")
    private boolean m204;
    @ApiField(note = "菜单：运营-全服公告")
    @MysqlColumn(column = "m205")
    private boolean m205;
    @ApiField(note = "菜单：运营-产出消耗查询")
    @MysqlColumn(column = "m206")
    private boolean m206;
    @ApiField(note = "菜单：运营-邮件编辑")
    @MysqlColumn(column = "m207")
    private boolean m207;
    @ApiField(note = "菜单：运营-邮件审核")
    @MysqlColumn(column = "m208")
    private boolean m208;
    @ApiField(note = "菜单：运营-手工支付审核")
    @MysqlColumn(column = "m209")
    private boolean m209;

    /**
     * Has no MysqlColumn annotation, so it is not tied to a table column as the other fields are.
     */
    @ApiField(note = "员工昵称")
    private String staffNickname;

    /**
     * Returns this unchanged so it can be chained after construction; no defaults are applied.
     */
    public StaffMenusEntity initialize() {
        return this;
    }
    /**
     * check accepts every state; no field is validated.
     */
    @Override
    public void check() { }
    /**
     * The code is the decimal ID, so id 42 yields "42".
     */
    @Override
    public String getCode() {
        return "" + id;
    }

    /**
     * Lists every field in declaration order, with the nickname in quotes.
     */
    @Override
    public String toString() {
        return "StaffMenusEntity{" +
                "id=" + id +
                ", staffId=" + staffId +
                ", m0=" + m0 +
                ", m1=" + m1 +
                ", m2=" + m2 +
                ", m201=" + m201 +
                ", m202=" + m202 +
                ", m203=" + m203 +
                ", m204=" + m204 +
                ", m205=" + m205 +
                ", m206=" + m206 +
                ", m207=" + m207 +
                ", m208=" + m208 +
                ", m209=" + m209 +
                ", staffNickname='" + staffNickname + '\'' +
                '}';
    }


    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public boolean isM0() {
        return m0;
    }

    public void setM0(boolean m0) {
        this.m0 = m0;
    }

    public boolean isM1() {
        return m1;
    }

    public void setM1(boolean m1) {
        this.m1 = m1;
    }

    public boolean isM2() {
        return m2;
    }

    public void setM2(boolean m2) {
        this.m2 = m2;
    }

    public boolean isM201() {
        return m201;
    }

    public void setM201(boolean m201) {
        this.m201 = m201;
    }

    public boolean isM202() {
        return m202;
    }

    public void setM202(boolean m202) {
        this.m202 = m202;
    }

    public boolean isM203() {
        return m203;
    }

    public void setM203(boolean m203) {
        this.m203 = m203;
    }

    public boolean isM204() {
        return m204;
    }

    public void setM204(boolean m204) {
        this.m204 = m204;
    }

    public boolean isM205() {
        return m205;
    }

    public void setM205(boolean m205) {
        this.m205 = m205;
    }

    public boolean isM206() {
        return m206;
    }

    public void setM206(boolean m206) {
        this.m206 = m206;
    }

    public boolean isM207() {
        return m207;
    }

    public void setM207(boolean m207) {
        this.m207 = m207;
    }

    public boolean isM208() {
        return m208;
    }

    public void setM208(boolean m208) {
        this.m208 = m208;
    }

    public boolean isM209() {
        return m209;
    }

    public void setM209(boolean m209) {
        this.m209 = m209;
    }

    public String getStaffNickname() {
        return staffNickname;
    }

    public void setStaffNickname(String staffNickname) {
        this.staffNickname = staffNickname;
    }
}
