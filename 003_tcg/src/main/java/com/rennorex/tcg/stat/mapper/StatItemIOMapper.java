/*
 * Data access for item gain and spend rows: a select and a count using the same filter, plus a
 * batch insert.
 */
package com.rennorex.tcg.stat.mapper;

import com.rennorex.tcg.stat.po.StatItemIOEntity;
import com.rennorex.tcg.stat.vo.StatItemIOFilter;

import java.util.List;

public interface StatItemIOMapper {

    List<StatItemIOEntity> select(StatItemIOFilter filter);

    int count(StatItemIOFilter filter);

    int insertMany(List<StatItemIOEntity> records);
}
