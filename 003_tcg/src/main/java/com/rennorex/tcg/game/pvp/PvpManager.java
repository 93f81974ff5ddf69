/*
 * Bundles the five PvP mode managers as child modules of one StdModule, each created once when the
 * manager is built.
 */
package com.rennorex.tcg.game.pvp;

import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.pvp.across.AcrossManager;
import com.rennorex.tcg.game.pvp.arena.ArenaManager;
import com.rennorex.tcg.game.pvp.champion.ChampionManager;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpManager;
import com.rennorex.tcg.game.pvp.ladder.LadderManager;

public class PvpManager extends StdModule {

	public ArenaManager arena = new ArenaManager();
	public AcrossManager across = new AcrossManager();
	public ChampionManager champion = new ChampionManager();
	public LadderManager ladder = new LadderManager();
	public CrossPvpManager crossPvp = new CrossPvpManager();
	
	/**
	 * Returns the same instances held in the public fields, in the fixed order arena, across,
	 * champion, ladder, crossPvp, and builds a new array on every call.
	 */
	@Override
	protected StdModule[] getModules() {
		return new StdModule[] {
			arena,
			across,
			champion,
			ladder,
			crossPvp,
		};
	}
	
}
