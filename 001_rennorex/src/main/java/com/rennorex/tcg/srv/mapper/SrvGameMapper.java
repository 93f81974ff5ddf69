package com.rennorex.tcg.srv.mapper;

import com.rennorex.pattern.mapper.FewDataMapper;
import com.rennorex.tcg.srv.SrvGame;

import org.apache.ibatis.annotations.Param;

/**
 * 游戏服配置
 */
public interface SrvGameMapper extends FewDataMapper<SrvGame> {

    /**
     * 批量修改变更状态
     */
    int changeStatusAll(@Param("statusOld") byte statusOld, @Param("statusNew") byte statusNew);

    /**
     * 修改跨服编号
     */
    int changeCross(@Param("code") String code, @Param("crossCode") String crossCode);
}
