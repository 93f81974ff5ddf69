/*
 * A player's daily dungeons, one DailyFbPO per type, kept in a map keyed by type. initialize adds
 * an entry for every type in GDDailyFb.Type.all. Power and level changes both run checkOpen, which
 * opens newly reached types. The day change resets each dungeon's challenge record but keeps its
 * open flag.
 */
package com.rennorex.tcg.game.farm.dailyFb.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.d.GDDailyFb;
import com.rennorex.tcg.game.farm.dailyFb.msg.DailyFbDataResp;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "每日副本")
public class MyDailyFbPO extends MPO {

	@ApiField(note = "各类型副本", keyClass = Byte.class, valueClass = DailyFbPO.class)
	@MongoMark(keyClass = Byte.class, elementClass = DailyFbPO.class)
	public Map<Byte, DailyFbPO> fbs;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (fbs == null) {
			fbs = new HashMap<>();
		}
		for (byte type : GDDailyFb.Type.all()) {
			getFb(type);
		}
	}

	/**
	 * The dungeon of this type, created on first use.
	 */
	public DailyFbPO getFb(byte type) {
		DailyFbPO fb = fbs.get(type);
		if (fb == null) {
			fb = new DailyFbPO(type);
			fbs.put(type, fb);
		}
		// Runs on every call, not only for new entries, so a loaded dungeon without a record gets
		// one.
		fb.initialize();
		return fb;
	}

	public void onDaySpan() {
		fbs.values().forEach(fb -> fb.playTimes.reset());
	}

	/**
	 * The power value itself is unused; only the function check matters.
	 */
	public void onPowerChange(long power) {
		checkOpen();
	}

	public void onLevelChange(int level) {
		checkOpen();
	}

	/**
	 * Opens each type whose function (4001 to 4005) the master has reached, and tells the client
	 * when one opened.
	 */
	private void checkOpen() {
		boolean opened = false;
		for (byte type : GDDailyFb.Type.all()) {
			DailyFbPO fb = getFb(type);
			if (!fb.open && master.system.func.enableCodes.contains(GDDailyFb.Type.toFuncId(type))) {
				fb.open = true;
				opened = true;
			}
		}
		// At most one message is sent per check, however many types opened.
		if (opened) {
			new DailyFbDataResp(master).send(master);
		}
	}
}
