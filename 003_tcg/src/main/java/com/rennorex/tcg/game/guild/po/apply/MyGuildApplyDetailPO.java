/*
 * One entry in a master's own list of applied-to guilds: the guild's _idHex and the time of
 * applying.
 */
package com.rennorex.tcg.game.guild.po.apply;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "我申请的公会数据")
public class MyGuildApplyDetailPO {
    @MongoMark
    @ApiField(note = "申请公会的_idHex")
    public String guildIdHex;

    @MongoMark
    @ApiField(note = "申请公会的时间")
    public long applyTime;

    /**
     * The applyTime set here is the value MyGuildApplyPO.checkExpire measures age from.
     */
    public MyGuildApplyDetailPO(String guildIdHex){
        this.guildIdHex = guildIdHex;
        this.applyTime = System.currentTimeMillis();
    }

    public MyGuildApplyDetailPO(){

    }
}
