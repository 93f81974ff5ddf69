package com.rennorex.tcg.srv.mapper;

import com.rennorex.pattern.mapper.FewDataMapper;
import com.rennorex.tcg.srv.SrvGameExt;

/**
 * gameId信息
 */
public interface SrvGameExtMapper extends FewDataMapper<SrvGameExt> {

}
