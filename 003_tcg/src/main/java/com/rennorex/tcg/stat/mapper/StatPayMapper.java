/*
 * Data access for payment rows: a batch upsert, then the total amount, order count and player
 * count for one order type between a begin and end time. It also offers a ranking read through
 * StatPayRankFilter and a count over a time range.
 */
package com.rennorex.tcg.stat.mapper;

import com.rennorex.tcg.stat.pay.StatPayRankFilter;
import com.rennorex.tcg.stat.pay.StatPayRankVO;
import com.rennorex.tcg.stat.po.StatPayEntity;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface StatPayMapper {
    int upsertMany(List<StatPayEntity> records);
    double sumRmb(@Param("orderType") byte orderType, @Param("beginTime") Date beginTime, @Param("endTime") Date endTime);
    int count(@Param("orderType") byte orderType, @Param("beginTime") Date beginTime, @Param("endTime") Date endTime);
    int countMaster(@Param("orderType") byte orderType, @Param("beginTime") Date beginTime, @Param("endTime") Date endTime);

    List<StatPayRankVO> rank(@Param("filter")StatPayRankFilter filter);
    int rankCount(Date beginTime, Date endTime);
}
