/*
 * Sends a player's wishing-pool data to the client.
 */
package com.rennorex.tcg.game.activity.cycle.praying.pool.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.praying.pool.po.MyPrayingPoolPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1039, b = 1, from = 2, to = 0, title = "英雄祈愿池数据 の 返回", hasContent = true)
public class PrayingPoolDataResp extends GameMsgOutput{
	
	@ApiField(note = "我的英雄祈愿池数据 の 返回")
	public MyPrayingPoolPO prayingPool;
	
	/**
	 * Stores a reference to the player's own pool object, not a separate snapshot.
	 */
	public PrayingPoolDataResp(MasterPO master) {
		this.prayingPool = master.activity.cycle.prayingPool;
	}

	@Override
	public String toString() {
		return "PrayingPoolDataResp(prayingPool=" + this.prayingPool + ")";
	}
}
