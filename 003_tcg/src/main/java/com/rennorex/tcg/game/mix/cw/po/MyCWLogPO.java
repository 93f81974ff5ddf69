/*
 * Keeps a player's country-war fight log, newest entry first and capped at
 * GDCountryWar.MY_LOG_MAX. addLog drops the oldest entry when the list is full, inserts the new
 * one at the head and pushes just that entry to the client. The weekly reset clears the list and
 * resends it whole.
 */
package com.rennorex.tcg.game.mix.cw.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.d.GDCountryWar;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.msg.log.MyCWLogResp;
import com.rennorex.tcg.game.mix.cw.msg.log.MyCWLogUpdate;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "国战日志PO")
public class MyCWLogPO extends MPO {

	@MongoMark(elementClass = CWFightLog.class)
	@ApiField(note = "日志", valueClass = CWFightLog.class, description = "")
	public List<CWFightLog> logs;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (logs == null) {
			logs = new ArrayList<>();
		}
	}

	public void addLog(CWFightLog log) {
		if (log == null) {
			return;
		}

		// Trims the tail, the oldest entry, before inserting, so the size stays at the cap.
		if (logs.size() >= GDCountryWar.MY_LOG_MAX) {
			logs.remove(logs.size() - 1);
		}

		// 添加到队头
		logs.add(0, log);
		new MyCWLogUpdate(log).sendNow(master);
	}

	// 每周清空日志
	public void onWeekSpan() {
		logs.clear();
		noticeUpdate();
	}

	public void noticeUpdate() {
		new MyCWLogResp(master).sendNow(master);
	}
}
