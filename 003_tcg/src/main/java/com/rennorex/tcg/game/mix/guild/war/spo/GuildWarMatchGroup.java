/*
 * One pairing in the guild war, with sides a and b. buildMatchList fills both sides, and for an
 * odd guild count b holds a generated robot profile.
 */
package com.rennorex.tcg.game.mix.guild.war.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "公会战对阵分组")
public class GuildWarMatchGroup implements IMongoPO {


    @ApiField(note = "A方信息")
    @MongoMark
    public GuildProfilePO a;

    @ApiField(note = "B方信息")
    @MongoMark
    public GuildProfilePO b;


}
