/*
 * Single static helper that builds the master's PlaySide for GDFunc.DTFD, the same call
 * DtManager.challenge uses for its request.
 */
package com.rennorex.tcg.game.mix.dt;

import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.part.PlaySide;
import com.rennorex.tcg.play.part.PlaySideBuilder;

public class DtTmp {
	public static PlaySide putPsToPtDetail(MasterPO master) {
		return PlaySideBuilder.createByMaster(master, GDFunc.DTFD);
	}
}
