/*
 * Extra player data shown alongside a saved fight, currently only a rank. `copy` returns a new
 * object with the same rank.
 */
package com.rennorex.tcg.play.proce.play;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "玩家额外信息", description = "录像馆中需要展示的额外信息")
public class PlayerExtraInfo implements IMongoPO {
	
	@ApiField(note = "排行")
	@MongoMark
	public int rank;

	public PlayerExtraInfo copy() {
		PlayerExtraInfo info = new PlayerExtraInfo();
		info.rank = this.rank;
		return info;
	}
	
}
