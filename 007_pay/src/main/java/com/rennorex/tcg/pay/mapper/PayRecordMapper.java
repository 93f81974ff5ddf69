/*
 * Declares the MyBatis statements for pay records: filtered and unfiltered lists, a count, an
 * amount sum, uncompleted records, lookups by uid or platform order id, and insert and update.
 */
package com.rennorex.tcg.pay.mapper;

import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.pay.bo.PayRecordFilter;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PayRecordMapper {

  List<PayRecord> select(PayRecordFilter filter);
  List<PayRecord> selectAll(PayRecordFilter filter);

  int count(PayRecordFilter filter);

  Double sumPayAmount(PayRecordFilter filter);

  List<PayRecord> selectUncompleted();

  PayRecord selectByUid(@Param("uid")String uid);

  PayRecord selectByOrderId(@Param("platformOrderId") String platformOrderId);

  void insert(PayRecord record);

  void update(PayRecord record);

}
