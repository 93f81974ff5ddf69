/*
 * MyBatis mapper over IMEI records: a batch write taking a list and returning an int, plus a
 * lookup bound to the IMEI parameter.
 */
package com.rennorex.platform.player.mapper;

import com.rennorex.platform.player.PlayerIMEIRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PlayerIMEIRecordMapper {
    int upsertMany(List<PlayerIMEIRecord> list);

    PlayerIMEIRecord selectByIMEI(@Param("IMEI") String IMEI);
}
