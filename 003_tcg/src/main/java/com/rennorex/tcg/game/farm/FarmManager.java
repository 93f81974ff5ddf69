package com.rennorex.tcg.game.farm;

import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.farm.learnFrom.LearnFromManager;

/**
 * Server-wide side of the dungeons. The players' own dungeon data is MyFarmPO.
 */
public class FarmManager extends StdModule {

	public LearnFromManager learnFrom = new LearnFromManager();

	@Override
	public String getModuleName() {
		return "副本管理器";
	}

	@Override
	protected StdModule[] getModules() {
		return new StdModule[] {
			learnFrom,
		};
	}
}
