/*
 * MyBatis mapper over IP records: a batch write taking a list and returning an int, plus a lookup
 * bound to the ip parameter.
 */
package com.rennorex.platform.player.mapper;

import com.rennorex.platform.player.PlayerIpRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PlayerIpRecordMapper {
    int upsertMany(List<PlayerIpRecord> list);

    PlayerIpRecord selectByIp(@Param("ip") String ip);
}
