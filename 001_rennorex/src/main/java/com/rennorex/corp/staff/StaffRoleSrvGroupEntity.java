/*
 * Links one staff role to one server group: each row pairs a role ID with a server group ID. The
 * two IDs and the row ID map to columns through MysqlColumn, while the role and group names carry
 * no column mapping. The row ID serves as both id and code for IdCodeItem.
 */
package com.rennorex.corp.staff;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.pattern.IdCodeItem;

@ApiClass(note = "员工-渠道-限定")
public class StaffRoleSrvGroupEntity implements IdCodeItem {

    @ApiField(note = "ID")
    @MysqlColumn(column = "id")
    private int id;

    @ApiField(note = "员工角色ID")
    @MysqlColumn(column = "role_id")
    private int roleId;
    @ApiField(note = "服务器组ID")
    @MysqlColumn(column = "srv_group_id")
    private int srvGroupId;

    @ApiField(note = "员工角色名")
    private String roleName;
    @ApiField(note = "服务器组名")
    private String srvGroupName;

    /**
     * Returns this unchanged and applies no defaults.
     */
    public StaffRoleSrvGroupEntity initialize() {
        return this;
    }
    /**
     * check performs no validation, so any pairing is accepted.
     */
    @Override
    public void check() { }
    /**
     * The code is the row ID as text, so id 3 yields "3".
     */
    @Override
    public String getCode() {
        return "" + id;
    }

    @Override
    public String toString() {
        return "StaffRoleSrvGroupEntity{" +
                "id=" + id +
                ", roleId=" + roleId +
                ", srvGroupId=" + srvGroupId +
                ", roleName='" + roleName + '\'' +
                ", srvGroupName='" + srvGroupName + '\'' +
                '}';
    }


    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getSrvGroupId() {
        return srvGroupId;
    }

    public void setSrvGroupId(int srvGroupId) {
        this.srvGroupId = srvGroupId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getSrvGroupName() {
        return srvGroupName;
    }

    public void setSrvGroupName(String srvGroupName) {
        this.srvGroupName = srvGroupName;
    }
}
