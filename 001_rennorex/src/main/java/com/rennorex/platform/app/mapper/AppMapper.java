package com.rennorex.platform.app.mapper;

import com.rennorex.pattern.mapper.FewDataMapper;
import com.rennorex.platform.app.AppEntity;

/**
 * 操作app数据的接口
 */
public interface AppMapper extends FewDataMapper<AppEntity> {
}
