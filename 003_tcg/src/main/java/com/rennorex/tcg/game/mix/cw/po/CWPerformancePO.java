/*
 * Holds one player's weekly country-war record as persisted fields: cities seized, enemies
 * defeated and total damage. onWeekSpan zeroes all three and then pushes the fresh state to the
 * client through noticeUpdate, which builds a response from the master and sends it at once.
 */
package com.rennorex.tcg.game.mix.cw.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.msg.performance.MyCWPerformanceResp;

@ApiClass(note = "我的国战战绩")
public class CWPerformancePO extends MPO {

	@MongoMark
	@ApiField(note = "占领城池数量")
	public int seizeCity;

	@MongoMark
	@ApiField(note = "击败敌人数量")
	public int killNum;

	@MongoMark
	@ApiField(note = "总伤害")
	public long damage;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	public void onWeekSpan() {
		seizeCity = 0;
		killNum = 0;
		damage = 0;
		noticeUpdate();
	}

	public void noticeUpdate() {
		new MyCWPerformanceResp(master).sendNow(master);
	}
}
