/*
 * Mapper interface for StatPartConf records; every operation comes from FewDataMapper.
 */
package com.rennorex.tcg.stat.mapper;

import com.rennorex.pattern.mapper.FewDataMapper;
import com.rennorex.tcg.stat.StatPartConf;

public interface StatPartConfMapper extends FewDataMapper<StatPartConf> {
}
