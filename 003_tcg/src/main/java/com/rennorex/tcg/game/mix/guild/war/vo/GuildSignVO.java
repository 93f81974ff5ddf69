/*
 * Data object carrying a server code and the list of guilds eligible to sign up for the current
 * guild war period.
 */
package com.rennorex.tcg.game.mix.guild.war.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.guild.war.spo.GuildProfilePO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "公会战报名信息")
public class GuildSignVO {
    @ApiField(note = "区服代码",description = "")
    public String srvCode;
    @ApiField(note = "本期有资格报名参赛的公会",valueClass = GuildProfilePO.class)
    public List<GuildProfilePO> signUpGuilds = new ArrayList<>();

}
