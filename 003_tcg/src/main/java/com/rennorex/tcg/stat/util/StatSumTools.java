/*
 * Builds daily summary entities and fills their login and payment figures through MyBatis mappers
 * opened on a caller-supplied SqlSession. The date overload turns one day into an inclusive time
 * range and delegates to the range overload.
 */
package com.rennorex.tcg.stat.util;

import com.rennorex.tcg.pay.def.PayOrderType;
import com.rennorex.tcg.stat.mapper.StatLoginMapper;
import com.rennorex.tcg.stat.mapper.StatPayMapper;
import com.rennorex.tcg.stat.sum.StatSumEntity;

import java.util.Calendar;
import java.util.Date;

import org.apache.ibatis.session.SqlSession;

/**
 * 统计日统计的相关工具
 *
 */
public class StatSumTools {

    /**
     * 构建并设定基础数据
     * @param srvCode
     * @param srvName
     * @param date
     * @return
     */
    public static StatSumEntity build(String srvCode, String srvName, Date date){

        // Only server code, name and date are set here. The login and pay figures are left for
        // query to fill.
        StatSumEntity item = new StatSumEntity();
        item.srvCode = srvCode;
        item.srvName = srvName;
        item.date = date;

        return item;
    }

    /**
     * 基于SQL SESSION重拍查询日统计信息
     * @param session session
     * @param item 对象
     * @param date 当天时间
     * @return
     */
    public static StatSumEntity query(SqlSession session,StatSumEntity item, Date date){

        //处理相关时间段
        Calendar cal = Calendar.getInstance();
        // Both bounds use the default time zone. A time of 14:30 on any day becomes 00:00:00.000
        // through 23:59:59.999 of that same day.
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date beginTime = cal.getTime();

        // A fresh Calendar is created for the end bound, so the start-of-day fields set above
        // cannot carry over.
        cal  = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        Date endTime = cal.getTime();



        return query(session,item,beginTime,endTime);
    }

    /**
     * 基于SQL SESSION重拍查询日统计信息
     * @param session session
     * @param item 对象
     * @param beginTime 起始时间
     * @param endTime 结束时间
     * @return
     */
    public static StatSumEntity query(SqlSession session,StatSumEntity item, Date beginTime, Date endTime){
        //login相关
        {
            // The session is neither opened nor closed here. The caller owns its lifecycle.
            StatLoginMapper loginMapper = session.getMapper(StatLoginMapper.class);

            item.login.new_register = loginMapper.countActionFirst(1,beginTime,endTime);
            item.login.new_create = loginMapper.countActionFirst(3,beginTime,endTime);

            item.login.IMEI = loginMapper.countIMEI(beginTime, endTime);
            // Derived as a difference of two counts that share a null start, one ending at endTime
            // and one at beginTime. For example, 500 minus 470 gives 30.
            item.login.new_IMEI

                    = loginMapper.countIMEI(null,endTime) - loginMapper.countIMEI(null,beginTime);
            item.login.ip = loginMapper.countIP(beginTime, endTime);
            // Uses the same difference pattern as new_IMEI, applied to IP counts.
            item.login.new_ip = loginMapper.countIP(null,endTime)- loginMapper.countIP(null,beginTime);

            item.login.master = loginMapper.countMaster(beginTime, endTime);
            // Uses the same difference pattern, applied to role counts.
            item.login.new_master = loginMapper.countMaster(null,endTime)- loginMapper.countMaster(null,beginTime);

        }
        {
            StatPayMapper payMapper = session.getMapper(StatPayMapper.class);

            // All three pay figures count only orders of the NORMAL order type within the range.
            item.pay.rmb = payMapper.sumRmb(PayOrderType.NORMAL.value, beginTime, endTime);
            item.pay.count = payMapper.count(PayOrderType.NORMAL.value, beginTime, endTime);
            item.pay.count_master = payMapper.countMaster(PayOrderType.NORMAL.value, beginTime, endTime);

        }

        // The passed-in item is filled in place and returned, so callers can chain build and
        // query.
        return item;
    }
}
