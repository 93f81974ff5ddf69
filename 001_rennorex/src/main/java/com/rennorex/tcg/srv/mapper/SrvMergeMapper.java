package com.rennorex.tcg.srv.mapper;

import com.rennorex.pattern.mapper.FewDataMapper;
import com.rennorex.tcg.srv.merge.SrvMergeEntity;

/**
 * 合服配置操作
 */
public interface SrvMergeMapper extends FewDataMapper<SrvMergeEntity> {
}
