/*
 * Data access for participation rows: a batch insert, and sum, which aggregates rows between a
 * begin and end time into StatParticipateSum results.
 */
package com.rennorex.tcg.stat.mapper;

import com.rennorex.tcg.stat.po.StatParticipateEntity;
import com.rennorex.tcg.stat.vo.StatParticipateSum;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface StatParticipateMapper {

    int insertMany(List<StatParticipateEntity> records);

    List<StatParticipateSum> sum(@Param("beginTime") Date beginTime, @Param("endTime") Date endTime);
}
