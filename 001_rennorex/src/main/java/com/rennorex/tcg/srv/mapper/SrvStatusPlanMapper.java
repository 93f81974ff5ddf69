package com.rennorex.tcg.srv.mapper;

import com.rennorex.pattern.mapper.FewDataMapper;
import com.rennorex.tcg.srv.SrvStatusPlan;

/**
 * 游戏服状态方案
 */
public interface SrvStatusPlanMapper extends FewDataMapper<SrvStatusPlan> {
}
