/*
 * Data access for login rows: a batch upsert, a filtered select, and counts of IMEIs, IPs or
 * players between a begin and end time. countActionFirst also takes one of StatLoginEntity's
 * action codes. Each argument is bound by the name given in its @Param.
 */
package com.rennorex.tcg.stat.mapper;

import com.rennorex.tcg.stat.po.StatLoginEntity;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface StatLoginMapper {
    int upsertMany(List<StatLoginEntity> list);
    int countIMEI(@Param("beginTime") Date beginTime, @Param("endTime") Date endTime);
    int countIP(@Param("beginTime") Date beginTime,@Param("endTime") Date endTime);
    int countMaster(@Param("beginTime") Date beginTime,@Param("endTime") Date endTime);
    int countActionFirst(@Param("action") Integer action, @Param("beginTime") Date beginTime,@Param("endTime") Date endTime);
    List<StatLoginEntity> select(StatLoginFilter filter);

}
