/*
 * Staff menu data access that declares nothing beyond what FewDataMapper provides, typed to
 * StaffMenusEntity.
 */
package com.rennorex.corp.staff.mapper;

import com.rennorex.corp.staff.StaffMenusEntity;
import com.rennorex.pattern.mapper.FewDataMapper;

public interface StaffMenusMapper extends FewDataMapper<StaffMenusEntity> {




}
