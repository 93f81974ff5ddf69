/*
 * Copies a guild war record into a flat summary: star count and buff level come from side a, star
 * count and guild name from side b, and the winner byte is passed through as is.
 */
package com.rennorex.tcg.game.guild.war.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.guild.war.po.GuildWarPO;

@ApiClass(note = "公会战全局数据概览VO")
public class GuildWarBaseVO {

	@ApiField(note = "我方星星总数")
	public int starA;

	@ApiField(note = "敌方星星总数")
	public int starB;

	@ApiField(note = "胜利者")
	public byte winner;


	@ApiField(note = "敌方公会的名称")
	public String guildName;

	@ApiField(note = "我方的buff等级")
	public int buffLevel;

	/**
	 * Reads four values through guildWar.a and guildWar.b, so guildWar and those sides must be
	 * non-null.
	 */
	public static GuildWarBaseVO build(GuildWarPO guildWar) {

		GuildWarBaseVO profile = new GuildWarBaseVO();

		profile.starA = guildWar.a.star;
		profile.starB = guildWar.b.star;

		profile.winner = guildWar.winner;

		profile.guildName = guildWar.b.profile.guildName;

		profile.buffLevel = guildWar.a.buffLevel;

		return profile;
	}

}
