/*
 * Holds a guild ranking entry that is not a RankPO. It is keyed by guild id and used as a batch
 * Mongo record. getIdValue and getIdFieldName name that key so batch writes can match stored
 * records. The constructor copies level, power, name and member count from the guild's basic data,
 * and the president's snapshot from the member list.
 */
package com.rennorex.tcg.game.rank.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IBatchMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.member.GuildMemberDetailPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "排行榜[仙盟]数据")
public class RankGuildPO implements IRankItem, IBatchMongoPO {

	@ApiField(note = "仙盟ID")
	@MongoMark
	public String guildIdHex;
	@Override
	public String getIdHex() {
		return guildIdHex;
	}
	public Object getIdValue() {
		return guildIdHex;
	}
	/**
	 * This must equal the name of the guildIdHex field, because it names the stored key that
	 * getIdValue supplies.
	 */
	public String getIdFieldName() {
		return "guildIdHex";
	}
	
	@ApiField(note = "仙盟等级")
	@MongoMark
	public int level;
	
	@ApiField(note = "仙盟总战力")
	@MongoMark
	public long power;
	
	@ApiField(note = "仙盟名")
	@MongoMark
	public String guildName;
	
	@ApiField(note = "仙盟快照")
	@MongoMark
	public MasterSnapshotPO president;
	
	@ApiField(note = "成员数量")
	@MongoMark
	public int memberNum; // 成员数量
	
	public RankGuildPO() {
	}
	
	public RankGuildPO(GuildPO guild) {
		this.guildIdHex = guild.basic.guildIdHex;
		this.level = guild.basic.level;
		this.power = guild.basic.power;
		this.guildName = guild.basic.guildName;
		// If the president id is not found among the members, president stays null, so readers of
		// this entry must allow for that.
		GuildMemberDetailPO detail = guild.member.getMember(guild.basic.presidentId);
		if (detail != null) {
			this.president = detail.it;
		}
		this.memberNum = guild.basic.memberNum;
	}

}
