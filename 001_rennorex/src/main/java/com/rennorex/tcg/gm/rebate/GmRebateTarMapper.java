/*
 * Stores the recipient rows of a rebate: a bulk insert bound as tars, and select or delete of
 * every row with one rebateId.
 */
package com.rennorex.tcg.gm.rebate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GmRebateTarMapper {

    int insertAll(@Param("tars") List<GmRebateTar> tars);

    List<GmRebateTar> select(int rebateId);

    int delete(int rebateId);
}
