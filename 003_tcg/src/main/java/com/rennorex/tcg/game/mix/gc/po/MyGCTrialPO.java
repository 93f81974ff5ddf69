/*
 * Keeps the player's latest trial battle record and a timestamp used to throttle fight requests.
 * fightAble gates a new fight: at least 3 seconds since the last passed check, and the previous
 * record must be over. update clears a finished record. lastFightTime has no @MongoMark, unlike
 * record.
 */
package com.rennorex.tcg.game.mix.gc.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.msg.MyGCTrialDataResp;

/**
 * 
 * 玩家的选拔赛数据
 *
 */
@ApiClass(note = "我的选拔赛数据", description = "")
public class MyGCTrialPO extends MPO {
	@ApiField(note = "上一场战斗的记录",description = "如果全部录像都结束了说明结束了")
	@MongoMark
	public GCTrialRecordPO record;
	@ApiField(note = "上次战斗时间",description = "防止频繁申请战斗 不入库")
	public long lastFightTime;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// A missing record is created so that isOver and clear never meet null.
		if (record == null) {
			record = new GCTrialRecordPO();
		}
		record.initialize();
	}

	@Override
	public void update() {
		// 战斗结束清空数据
		if (record.isOver()) {
			// 清空比赛
			record.clear();
		}
	}

	/**
	 * Replaces the whole record with the one given and pushes it to the client.
	 */
	public void read(GCTrialRecordPO _record) {
		record = _record;
		noticeUpdate();
	}

	/**
	 * 清空数据
	 */
	public void clear() {
		lastFightTime = 0;
		record.clear();
	}

	public EcResult fightAble() {
		EcResult r = new EcResult();
		// 3秒防止频繁申请
		if (System.currentTimeMillis() - lastFightTime < 3000) {
			return r.fail("操作太频繁");
		}
		// 上一场没结束不能战斗
		if (!record.isOver()) {
			return r.fail("正在战斗中");
		}
		// The time is stamped only on a pass, so rejected calls do not extend the wait.
		lastFightTime = System.currentTimeMillis();
		return r;
	}

	public void noticeUpdate() {
		new MyGCTrialDataResp(master).sendNow(master);
	}
}
