package com.rennorex.platform.pay.mapper;

import com.rennorex.platform.pay.PayApproval;
import com.rennorex.platform.pay.PayApprovalFilter;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 支付操作接口
 */
public interface PayApprovalMapper {
	/** 插入一条新记录
	 * @param record
	 * @return
	 */int insert(PayApproval record);

	/**
	 * 更新一条纪录
	 * @param record
	 * @return
	 */int update(PayApproval record);

	/**
	 * 查询多条记录
	 * @param filter
	 * @return
	 */List<PayApproval> select(@Param("filter")PayApprovalFilter filter);

	/**
	 * 查找一条记录
	 * @param id
	 * @return
	 */PayApproval selectByPrimaryKey(int id);

    /**
	 * 统计总记录数
	 * @param filter
	 * @return
	 */int count(@Param("filter")PayApprovalFilter filter);

}
