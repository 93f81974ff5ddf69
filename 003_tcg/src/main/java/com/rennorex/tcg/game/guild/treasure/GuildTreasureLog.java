/*
 * A persisted guild treasury log entry holding a type code, an acting player's name, an item id, a
 * quantity and a millisecond timestamp.
 */
package com.rennorex.tcg.game.guild.treasure;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "公会宝库日志")
public class GuildTreasureLog implements IMongoPO {
	@ApiField(note = "记录时间")
	@MongoMark
	public long recordTime;

	@ApiField(note = "类型", description = "1、玩家放入 2、玩家兑换 3、下架 4、系统赠送 5、公会战掉落")
	@MongoMark
	public byte type;

	@ApiField(note = "玩家名称", description = "如果是玩家操作那就会有名字")
	@MongoMark
	public String name;

	@ApiField(note = "商品ID")
	@MongoMark
	public int itemId;

	@ApiField(note = "商品数量")
	@MongoMark
	public int num;

	/**
	 * Leaves every field at its default, including a zero recordTime.
	 */
	public GuildTreasureLog() {
	}

	/**
	 * Stamps recordTime with the current time, and name stays null until a caller sets it for a
	 * player action.
	 */
	public GuildTreasureLog(byte type, int itemId, int num) {
		this.type = type;
		this.itemId = itemId;
		this.num = num;
		this.recordTime = System.currentTimeMillis();
	}

}
