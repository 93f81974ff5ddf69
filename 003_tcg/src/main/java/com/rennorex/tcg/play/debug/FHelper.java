/*
 * Keeps a static map from pid to Fighter so debug output can print readable fighter labels.
 * putFighter fills it and clear resets it, but only while the fhelper debug switch is on.
 */
package com.rennorex.tcg.play.debug;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.play.fighter.Fighter;

import java.util.HashMap;
import java.util.Map;

public class FHelper {
	
	private static Map<Integer, Fighter> fighterMap = new HashMap<>();

	/**
	 * Builds the team name, then the position, "-" and the fighter name; an unrecorded pid such as
	 * 7 falls back to "[pid=7]".
	 */
	public static String name(int pid) {
		Fighter f = fighterMap.get(pid);
		if (f != null) {
			return GDFight.Team.name(f.team) + f.pos + "-" + f.name();
		}
		return "[pid=" + pid + "]";
	}

	public static void putFighter(Fighter fighter) {
		if (!Game.env.debug.fhelperEnabled()) {
			return;
		}
		fighterMap.put(fighter.getPid(), fighter);
	}

	public static void clear() {
		if (!Game.env.debug.fhelperEnabled()) {
			return;
		}
		fighterMap = new HashMap<>();
	}

}
