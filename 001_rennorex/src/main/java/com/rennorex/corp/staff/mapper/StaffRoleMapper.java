/*
 * Staff role data access with only the inherited FewDataMapper operations, typed to
 * StaffRoleEntity.
 */
package com.rennorex.corp.staff.mapper;

import com.rennorex.corp.staff.StaffRoleEntity;
import com.rennorex.pattern.mapper.FewDataMapper;

public interface StaffRoleMapper  extends FewDataMapper<StaffRoleEntity> {



}
