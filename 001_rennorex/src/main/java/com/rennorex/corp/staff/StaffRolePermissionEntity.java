package com.rennorex.corp.staff;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * The permissions of a staff role, one row per id.
 */
@ApiClass(note = "员工-角色权限")
public class StaffRolePermissionEntity {

    @ApiField(note = "ID")
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "StaffRolePermissionEntity{id=" + id + '}';
    }
}
