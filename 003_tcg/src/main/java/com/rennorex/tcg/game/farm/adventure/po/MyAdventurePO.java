package com.rennorex.tcg.game.farm.adventure.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.config.d.GDAdventure;
import com.rennorex.tcg.game.config.farm.adventure.AdventureCombatRow;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "冒险推图")
public class MyAdventurePO extends MPO {

	@ApiField(note = "已通关的关卡ID", description = "0代表一关未过")
	@MongoMark
	public int combatIdPassed;

	@ApiField(note = "快速作战的挑战次数记录")
	@MongoMark
	public PlayTimesPO playTimes;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (playTimes == null) {
			playTimes = new PlayTimesPO();
		}
		playTimes.initialize();
	}

	/**
	 * The last passed stage, whose idle income applies; stage 0 has its own row. Null when the
	 * stage has no row.
	 */
	@JsonIgnore
	public AdventureCombatRow getRow() {
		if (combatIdPassed <= 0) {
			return GDAdventure.ZERO_ROW;
		}
		return Game.config.adventure.combat.get(combatIdPassed);
	}

	/**
	 * 0-based place on the adventure board, -1 when not on it.
	 */
	@JsonIgnore
	public int getRank() {
		return Game.rank.adventure.getIndex(master);
	}

	public void onDaySpan() {
		playTimes.reset();
	}
}
