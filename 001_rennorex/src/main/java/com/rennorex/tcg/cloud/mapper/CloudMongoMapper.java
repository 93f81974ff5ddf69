package com.rennorex.tcg.cloud.mapper;

import com.rennorex.pattern.mapper.FewDataMapper;
import com.rennorex.tcg.cloud.CloudMongo;

/**
 * Declares nothing of its own; every query comes from FewDataMapper.
 */
public interface CloudMongoMapper extends FewDataMapper<CloudMongo> {
}
