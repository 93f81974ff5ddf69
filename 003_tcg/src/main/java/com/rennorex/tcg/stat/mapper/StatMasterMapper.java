/*
 * Data access for per-player stat rows: a select narrowed by StatMasterFilter, and a batch upsert.
 */
package com.rennorex.tcg.stat.mapper;

import com.rennorex.tcg.stat.po.StatMasterEntity;

import java.util.List;

public interface StatMasterMapper {
    List<StatMasterEntity> select(StatMasterFilter filter);
    int upsertMany(List<StatMasterEntity> records);
}
