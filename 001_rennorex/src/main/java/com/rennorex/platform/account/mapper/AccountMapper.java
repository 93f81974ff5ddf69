/*
 * MyBatis mapper for account rows: lookups by username or openId, insert, update, an IMEI count
 * and a login-time update, with each @Param name binding its argument in the mapped SQL.
 */
package com.rennorex.platform.account.mapper;

import com.rennorex.platform.account.AccountEntity;

import org.apache.ibatis.annotations.Param;

public interface AccountMapper {
    AccountEntity selectByUsername(@Param("username") String username);

    AccountEntity selectByOpenId(@Param("openId") String openId);

    int insert(AccountEntity record);

    int update(AccountEntity record);

    int existIMEI(@Param("IMEI") String IMEI);

    int updateWhenLogin(@Param("uid") String uid, @Param("IMEI") String IMEI);
}
