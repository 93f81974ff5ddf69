/*
 * Static helpers keep arena points from dropping below GDArena.POINTS_MIN: a season-end reduction
 * to 70%, and clamps for a robot record, a master, or a fight record's point changes.
 */
package com.rennorex.tcg.game.pvp.arena;

import com.rennorex.tcg.game.config.d.GDArena;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.arena.po.ArenaRecordPO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;

public class ArenaTools {
	private ArenaTools() {}

	/**
	 * 赛季结束的积分返还规则
	 * @param pointsOld 赛季中的积分
	 * @return 新的积分
	 */
	public static int updatePointsOnSeasonOver(int pointsOld) {
		// The cast truncates: 1000 becomes 700 and 999 becomes 699; any result at or below the
		// minimum is set to the minimum.
		int points = (int) (pointsOld * 0.7);
		if (points <= GDArena.POINTS_MIN) {
			points = GDArena.POINTS_MIN;
		}
		return points;
	}

	public static void fixPoints(RankArenaPO robotRecord) {
		// Null records are ignored.
		if (null == robotRecord) {
			return;
		}
		if (robotRecord.points < GDArena.POINTS_MIN) {
			robotRecord.points = GDArena.POINTS_MIN;
		}
	}

	/**
	 * 积分兜底 <br>
	 * @param master
	 */
	public static void fixPoints(MasterPO master) {
		if (null == master) {
			return;
		}
		if (master.pvp.arena.points < GDArena.POINTS_MIN) {
			master.pvp.arena.points = GDArena.POINTS_MIN;
		}
	}

	/**
	 * Each change is cut so the new total lands exactly on the minimum, e.g. with a minimum of
	 * 1000, 1020 before and a change of -40, the change becomes -20.
	 */
	public static void fixPoints(ArenaRecordPO record, int pointsBeforeA, int pointsBeforeB) {
		if (pointsBeforeA + record.pointsChangeA < GDArena.POINTS_MIN) {
			record.pointsChangeA = GDArena.POINTS_MIN - pointsBeforeA;
		}
		if (pointsBeforeB + record.pointsChangeB < GDArena.POINTS_MIN) {
			record.pointsChangeB = GDArena.POINTS_MIN - pointsBeforeB;
		}
	}

}
