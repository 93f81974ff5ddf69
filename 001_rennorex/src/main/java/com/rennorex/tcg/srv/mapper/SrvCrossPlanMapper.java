package com.rennorex.tcg.srv.mapper;

import com.rennorex.tcg.srv.SrvCrossPlan;
import com.rennorex.tcg.srv.SrvCrossPlanFilter;

import java.util.List;

/**
 * 游戏服跨服方案
 */
public interface SrvCrossPlanMapper {

    /**
     * 筛选符合条件的跨服方案
     */
    List<SrvCrossPlan> select(SrvCrossPlanFilter filter);

    /**
     * 统计符合条件的跨服方案数目
     */
    int count(SrvCrossPlanFilter filter);

    /**
     * 新增跨服方案
     */
    int insert(SrvCrossPlan plan);

    /**
     * 更新跨服方案
     */
    int update(SrvCrossPlan plan);

    /**
     * 删除跨服方案
     */
    int delete(int id);
}
