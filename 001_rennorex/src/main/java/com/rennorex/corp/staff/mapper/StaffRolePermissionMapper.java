/*
 * Data access for role permission records: insert one, list all, find by integer id, update, and
 * delete by integer id.
 */
package com.rennorex.corp.staff.mapper;

import com.rennorex.corp.staff.StaffRolePermissionEntity;

import java.util.List;

public interface StaffRolePermissionMapper {
    int insert(StaffRolePermissionEntity menus);

    List<StaffRolePermissionEntity>  selectAll();

    StaffRolePermissionEntity  find(int  id);

    int update(StaffRolePermissionEntity menus);

    int delete(int  id);
}
