/*
 * Groups the cross-server power and guild rank handlers and hands them to StdModule as child
 * modules.
 */
package com.rennorex.tcg.game.rank.cross;

import com.rennorex.tcg.game.common.StdModule;

public class RankCrossManager extends StdModule {
	public RankPowerCrossHandler power = new RankPowerCrossHandler();
	public RankGuildCrossHandler	guild	= new RankGuildCrossHandler();

	@Override
	protected StdModule[] getModules() {
		return new StdModule[] {
			power,
            guild,
		};
	}
}
