/*
 * Stores and reads rebate records: insert, two kinds of update, lookup by id, and a filtered page
 * with its matching count, both bound under the name filter.
 */
package com.rennorex.tcg.gm.rebate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GmRebateApprovalMapper {

    int insert(GmRebateEntity po);

    int update(GmRebateEntity po);

    int updateRebate(GmRebateEntity po);

    List<GmRebateEntity> select(@Param("filter") GmRebateFilter filter);

    int count(@Param("filter") GmRebateFilter filter);

    GmRebateEntity selectByPrimaryKey(int id);

}
