package com.rennorex.tcg.gm.mail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 需要审核邮件
 * GmMailApprovalMapper
 */
public interface GmMailApprovalMapper {
    //插入
    int insert(GmMailEntity gmMailApprovalEntity);

    //更新
    int update(GmMailEntity gmMailApprovalEntity);

    //更新审核后邮件内容
    int updateMail(GmMailEntity gmMailEntity);

    //查询
    List<GmMailEntity> select(@Param("filter") GmMailFilter filter);

    //查询总数
    int count(@Param("filter") GmMailFilter filter);

    //按主键查询
    GmMailEntity selectByPrimaryKey(int gmMailApprovalId);
}
