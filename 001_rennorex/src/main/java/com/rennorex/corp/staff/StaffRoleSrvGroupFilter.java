/*
 * Filters StaffRoleSrvGroupEntity records by role ID and server group ID, and renders both
 * criteria as a parameter map keyed by the field names.
 */
package com.rennorex.corp.staff;

import com.rennorex.api.ApiField;
import com.rennorex.pattern.ItemAccept;
import com.rennorex.tcg.vo.FilterVO;

import java.util.Map;

public class StaffRoleSrvGroupFilter extends FilterVO implements ItemAccept<StaffRoleSrvGroupEntity> {


    @Override
    public boolean accept(StaffRoleSrvGroupEntity item) {

        // Role ID is checked first; any rejection returns false at once, and an item passing both
        // checks is accepted.
        if (reject(roleId, item.getRoleId())) {
            return false;
        }

        if (reject(srvGroupId, item.getSrvGroupId())) {
            return false;
        }

        return true;
    }

    @ApiField(note = "员工角色ID")
    private Integer roleId;
    @ApiField(note = "服务器组ID")
    private Integer srvGroupId;

    public Map<String,Object> toMap() {
        return new MapBuilder()
                .add("roleId", roleId)
                .add("srvGroupId", srvGroupId)
                .m;
    }

    @Override
    public String toString() {
        return "StaffRoleSrvGroupFilter{" +
                "roleId=" + roleId +
                ", srvGroupId=" + srvGroupId +
                '}';
    }

    public int getRoleId() {
        return roleId;
    }

    /**
     * The setters take int, so once one is called that criterion is boxed and never null.
     */
    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }


    public int getSrvGroupId() {
        return srvGroupId;
    }

    public void setSrvGroupId(int srvGroupId) {
        this.srvGroupId = srvGroupId;
    }
}
