/*
 * One prize slot on a player's wheel, holding its position, the prize rolled from the slot's item
 * group, a drawn flag and the group id. The group id is stored but kept out of JSON through
 * JsonIgnore.
 */
package com.rennorex.tcg.game.activity.cycle.turnable.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableItemRow;

@ApiClass(note = "转盘的奖品")
public class TurnableItemsPO implements IMongoPO {

	public TurnableItemsPO() {
		
	}

	public TurnableItemsPO(int groupId, int pos) {
		super();
		this.groupId = groupId;
		this.pos = pos;
		// The prize is rolled once, when the slot is built. If the group gives no item row, reward
		// stays null.
		TurnableItemRow row = Game.config.turnable.item.random(groupId);
		if (row != null) {
			this.reward = row.reward.copy();
		}
	}

	@MongoMark
	@ApiField(note = "奖品所在轮盘的位置")
	public int pos;
	
	@MongoMark
	@ApiField(note = "奖品")
	public MixRes reward;
	
	@MongoMark
	@ApiField(note = "是否被抽中过")
	public boolean hasDraw;
	
	@MongoMark
	@JsonIgnore
	@ApiField(note = "所属分组")
	public int groupId;
	
}
