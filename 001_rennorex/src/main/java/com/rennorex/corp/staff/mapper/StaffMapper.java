/*
 * Data access contract for staff records: list all, look up by numeric id or by username, insert
 * and update.
 */
package com.rennorex.corp.staff.mapper;

import com.rennorex.corp.staff.StaffEntity;

import java.util.List;

public interface StaffMapper {
    List<StaffEntity> selectAll();

    StaffEntity selectById(int id);

    StaffEntity selectByUsername(String username);

    int insert(StaffEntity staff);

    int update(StaffEntity staff);
}
