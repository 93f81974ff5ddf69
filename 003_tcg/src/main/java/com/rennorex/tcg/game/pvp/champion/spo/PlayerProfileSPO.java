/*
 * Holds a short view of one side of a match, namely its team, player id and profile, built from a
 * ChampionPlayerSPO.
 */
package com.rennorex.tcg.game.pvp.champion.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.ProfilePO;

/**
* 用于简要显示对阵双方简要昵称等信息
*/
@ApiClass(note = "对阵一方简要信息", description = "")
public class PlayerProfileSPO {
	
	@ApiField(note = "队伍")
	@MongoMark
	public byte team;
	
	@ApiField(note = "玩家id")
	@MongoMark
	public String masterId;
	
	@ApiField(note = "个人简介")
	@MongoMark
	public ProfilePO profile;
	
	public PlayerProfileSPO() {
		
	}

	/**
	 * @param team 
	 * @param player
	 */
	public PlayerProfileSPO( byte team , ChampionPlayerSPO player ) {
		// The team is set even when player is null; masterId and profile then stay null.
		this.team = team;
		
		if( player != null ) {
			this.masterId = player.fightSide.ps.ms._idHex;
			this.profile = player.fightSide.ps.ms.profile.copy();
		}
	};
	
}
