/*
 * Builds a stronghold view from a guild point record. Point id and stars are copied directly,
 * while name, power and server index are read through the ps.ms chain. Every link in that chain
 * must therefore be non-null, or build throws.
 */
package com.rennorex.tcg.game.guild.war.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.guild.war.po.GuildPtPO;

@ApiClass(note = "公会战据点VO")
public class GuildWarPtProfileVO {

	@ApiField(note = "据点ID")
	@MongoMark
	public int ptId;

	@ApiField(note = "当前获得的星星数")
	@MongoMark
	public int star;

	@MongoMark
	@ApiField(note = "主角名")
	public String name;


	@MongoMark
	@ApiField(note = "区服ID")
	public int srvIndex;

	@MongoMark
	@ApiField(note = "战力")
	public long power;

	/**
	 * The result reflects the record at call time and is not updated later.
	 */
	public static GuildWarPtProfileVO build(GuildPtPO pt) {

		GuildWarPtProfileVO profile = new GuildWarPtProfileVO();
		profile.ptId = pt.ptId;
		profile.star = pt.star;
		profile.name = pt.ps.ms.profile.name;
		profile.power = pt.ps.ms.power;
		profile.srvIndex = pt.ps.ms.srv.index;
		return profile;
	}

}
