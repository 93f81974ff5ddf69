/*
 * Debug fight logger. log joins its arguments into one line, appends that line and a newline to a
 * shared static buffer that getCache returns, and prints it to standard output wrapped in an ANSI
 * colour chosen by level. All three methods do nothing when the flog debug switch is off, and
 * getCache then returns "". clear swaps in a new buffer instead of emptying the old one.
 */
package com.rennorex.tcg.play.debug;

import com.rennorex.tcg.game.Game;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FLog {
	
	/**
	 * Level values are not unique: ONE_SKILL_PASSIVE, TIME_ACTION and BUFF_ADD share 80, and both
	 * team-status levels share 40, so the colour switch in log treats each group alike.
	 */
	public static final int L_FIGHT_SIDE = 2;
	public static final int ROUND_COUNT = 99;
	public static final int ONE_HERO_ACTION = 60;
	public static final int ONE_SKILL_PASSIVE = 80;
	public static final int TIME_ACTION = 80;
	public static final int ONE_SKILL = 50;
	public static final int SUB_SKILL_CONF = 51;
	public static final int ONE_SKILL_RESULT = 55;
	public static final int BUFF_ADD = 80;
	public static final int ROUND_BEGIN_TEAM_STATUS = 40;
	public static final int ROUND_END_TEAM_STATUS = 40;
	public static final int ROUND_LEFT = 1;
	public static final int MARK = 99999;
	
	private static final int CUR_LEVEL = 0;
	private static StringBuffer cache = new StringBuffer();
	private static Logger logger = LoggerFactory.getLogger(FLog.class);
	
	public static void log(int level, Object... args) {
		if (!Game.env.debug.flogEnabled()) {
			return;
		}
		// With CUR_LEVEL at 0, only negative levels are dropped.
		if (level < CUR_LEVEL) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < args.length; i++) {
			sb.append(args[i]);
			if (i != args.length - 1) {
			}
		}
		cache.append(sb.toString());
		cache.append("\n");
		
		// ANSI colour by level
		String str;
		// Levels with no case of their own, such as 80, print without colour.
		switch(level) {
		case ONE_SKILL:
			str = "\033[36m" + sb.toString() + "\033[0m";
			break;
		case SUB_SKILL_CONF:
			str = "\033[35m" + sb.toString() + "\033[0m";
			break;
		case MARK:
			str = "\033[41m" + sb.toString() + "\033[0m";
			break;
		case ROUND_COUNT:
			str = "\033[40m" + sb.toString() + "\033[0m";
			break;
		case ONE_HERO_ACTION:
			str = "\033[46m" + sb.toString() + "\033[0m";
			break;
		case ROUND_BEGIN_TEAM_STATUS:
			str = "\033[32m" + sb.toString() + "\033[0m";
			break;
		default:
			str = sb.toString();
			break;
		}
		
		
		System.out.println(str);
	}
	
	public static String getCache() {
		if (!Game.env.debug.flogEnabled()) {
			return "";
		}
		return cache.toString();
	}
	
	public static void clear() {
		if (!Game.env.debug.flogEnabled()) {
			return;
		}
		cache = new StringBuffer();
	}
	
}
