/*
 * Per-master replay holder whose only field is the expedition replay record. initialize creates
 * that record when it is absent and passes the master down to it, and onDaySpan forwards the daily
 * reset to it.
 */
package com.rennorex.tcg.game.replay;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.replay.expedition.MyReplayExpeditionPO;

@ApiClass(note = "我的录像", description = "录像信息较多的副本保存在此处")
public class MyReplayPO extends MPO {
	
	@ApiField(note = "远征录像")
	@MongoMark
	public MyReplayExpeditionPO expedtion;
	
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		
		if(expedtion == null)
			expedtion = new MyReplayExpeditionPO();
		expedtion.initialize(master);
	}

	/**
	 * Relies on initialize having run first, since expedtion is null until then.
	 */
	public void onDaySpan() {

		expedtion.onDaySpan();
	}

}
