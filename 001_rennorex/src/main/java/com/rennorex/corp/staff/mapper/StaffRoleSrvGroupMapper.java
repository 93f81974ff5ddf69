/*
 * Data access for StaffRoleSrvGroupEntity records, inheriting every operation from FewDataMapper.
 */
package com.rennorex.corp.staff.mapper;

import com.rennorex.corp.staff.StaffRoleSrvGroupEntity;
import com.rennorex.pattern.mapper.FewDataMapper;

public interface StaffRoleSrvGroupMapper   extends FewDataMapper<StaffRoleSrvGroupEntity> {



}
