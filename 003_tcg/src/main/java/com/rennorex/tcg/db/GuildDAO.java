/*
 * Stores guilds as whole documents in the guild collection: it loads them all, inserts one, and
 * replaces one guild or every guild held by Game.guild, and it deletes by hex id.
 */
package com.rennorex.tcg.db;

import com.mongodb.client.result.DeleteResult;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.guild.po.GuildPO;

import java.util.List;

import org.bson.types.ObjectId;

public class GuildDAO extends MgCollection{


	public void initialize(MgDatabase gameDB) {
		setup(gameDB,"guild");
	}

	public List<GuildPO> load() {
	      return find.many(GuildPO.class);
	}

	public void create(GuildPO guild) {
	    insert.one(guild);
	}
	
	public void update(GuildPO guild) {
		try {
			update.whole(guild);
		}catch(Exception e) {
			logger.error("单个更新GuildPO {}失败",desc(guild),e);
		}
	}
	
	/**
	 * Counts only successful writes; with five guilds where one update throws, that one is logged
	 * and 4 is returned.
	 */
	public int saveAll() {		
		List<GuildPO> guildList = Game.guild.getGuildList();
		int i = 0;
		for(GuildPO guild:guildList) {
			try {
				update.whole(guild);
				i++;
			}catch(Exception e) {
				logger.error("批量更新GuildPO {}失败",desc(guild),e);
			}
		}
		return i;
	}
	
	private String desc(GuildPO guild) {
		if(guild == null)
			return "NULL";
		return guild.basic.guildName + "("+guild._idHex+")";
	}
	
	/**
	 * The hex string is parsed into an ObjectId first, so a malformed id throws, and the result is
	 * the number of removed documents.
	 */
	public long delete(String guildIdHex) {
		DeleteResult deleteResult = delete.byId(new ObjectId(guildIdHex));
		return deleteResult.getDeletedCount();
	}
}
