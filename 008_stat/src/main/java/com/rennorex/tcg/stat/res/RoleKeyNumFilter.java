/*
 * Holds optional search criteria for role records on top of those inherited from EntityFilter:
 * role id, role name, server code, server name and server index. Setters fill the fields. toMap
 * then exports the values after the parent's entries. getFilters turns each value that passes
 * notBlank into a SqlFilter on a snake_case column, using exact match for ids, code and index and
 * substring match for the two names.
 */
package com.rennorex.tcg.stat.res;

import com.rennorex.mysql.op.SqlFilter;
import com.rennorex.tcg.common.EntityFilter;

import java.util.List;
import java.util.Map;

public class RoleKeyNumFilter extends EntityFilter {
    private String roleId;
    private String roleName;
    private String srvCode;
    private String srvName;
    private Integer srvIndex;

    @Override
    public Map<String, Object> toMap() {
        // The parent's entries are filled first, then each field here is added through atm, and
        // the shared map m is returned.
        super.toMap();
        atm("roleId", roleId);
        atm("roleName", roleName);
        atm("srvCode", srvCode);
        atm("srvName", srvName);
        atm("srvIndex", srvIndex);
        return m;
    }

    @Override
    public List<SqlFilter> getFilters() {
        // Builds on the parent's list so inherited and role-specific conditions end up in one
        // list.
        List<SqlFilter> filters = super.getFilters();
        if (notBlank(roleId)) {
            filters.add(SqlFilter.eq("role_id", roleId));
        }
        if (notBlank(roleName)) {
            // Names match anywhere in the column, so roleName "abc" becomes the pattern "%abc%",
            // while the other fields use exact equality.
            filters.add(SqlFilter.like("role_name", "%" + roleName + "%"));
        }
        if (notBlank(srvCode)) {
            filters.add(SqlFilter.eq("srv_code", srvCode));
        }
        if (notBlank(srvName)) {
            filters.add(SqlFilter.like("srv_name", "%" + srvName + "%"));
        }
        if (notBlank(srvIndex)) {
            filters.add(SqlFilter.eq("srv_index", srvIndex));
        }
        return filters;
    }

    @Override
    public String toString() {
        return "RoleKeyNumFilter{" +
                "roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", srvCode='" + srvCode + '\'' +
                ", srvName='" + srvName + '\'' +
                ", srvIndex=" + srvIndex +
                '}' + ' ' + super.toString();
    }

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

    public Integer getSrvIndex() {
        return srvIndex;
    }

    public void setSrvIndex(Integer srvIndex) {
        this.srvIndex = srvIndex;
    }
}
