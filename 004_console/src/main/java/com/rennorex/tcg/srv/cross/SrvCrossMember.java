package com.rennorex.tcg.srv.cross;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

/**
 * One zone of a cross group: the record each member game server keeps up to date in the group's
 * "cross-member" collection (the game's CrossMemberPO), and what the console's
 * srv/cross/member/list answers.
 */
public class SrvCrossMember {

    @ApiField(note = "区服编码")
    @MongoMark
    public String srvCode;

    @ApiField(note = "区服名称")
    @MongoMark
    public String srvName;

    @ApiField(note = "区服序号")
    @MongoMark
    public int srvIndex;

    @ApiField(note = "最新激活时间")
    @MongoMark
    public long activeTime;

    @ApiField(note = "世界等级")
    @MongoMark
    public int worldLevel;
}
