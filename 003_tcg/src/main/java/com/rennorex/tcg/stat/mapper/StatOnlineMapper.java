/*
 * Data access that inserts one online-count snapshot row.
 */
package com.rennorex.tcg.stat.mapper;

import com.rennorex.tcg.stat.po.StatOnlineEntity;

public interface StatOnlineMapper {
    int insert(StatOnlineEntity record);
}
