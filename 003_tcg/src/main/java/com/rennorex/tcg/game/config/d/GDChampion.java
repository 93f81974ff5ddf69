/*
 * Static settings for the champion contest. initialize fills the mutable fields of this class and
 * of the nested Point class from GDParamTool lookups. It must run before the schedule fields or
 * Point.calPoint are read, because until then those fields hold Java's zero or null defaults.
 * Point.calPoint turns two power values into the points for a win using those settings. GameType,
 * Period and Mail only hold numeric codes, and Period.isValied accepts the four in-contest phases.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;

import java.util.HashSet;
import java.util.Set;

@ApiClass(note = "冠军赛")
public class GDChampion {
	@ApiField(note = "冠军赛未开始的轮次", description = "代表冠军赛此时没有开始")
	public static final int NONE_ROUND = 0;
	@ApiField(note = "冠军赛初始轮次")
	public static final int FIRST_ROUND = 1;
	@ApiField(note = "冠军赛最后的轮次")
	public static final int LAST_ROUND = 11;
	
	@ApiField(note = "每周开放的天数")
	public static Set<Integer> DAY_OF_WEEK = new HashSet<Integer>();
	@ApiField(note = "活动开始的具体时间", description = "如19:00:00")
	public static String OPEN_TIME_STR;
	
	@ApiField(note = "最少开服天数", description = "开服天数未达到则不开放冠军赛")
	public static int OPEN_DAY_MIN;

	@ApiField(note = "参与人数", description = "")
	public static int NUM_OF_PARTICIPATIONS;
	@ApiField(note = "竞猜成功获得的奖励", description = "")
	public static MixRes BET_WIN_REWARD;
	@ApiField(note = "竞猜错误获得的奖励", description = "")
	public static MixRes BET_LOSS_REWARD;
	
	@ApiField(note = "提前多久发邮件", description = "毫秒")
	public static long SEND_MAIL_TIME_ADVANCED;
	/**
	 * 3600000 ms is one hour and 300000 ms is five minutes, so these two constants bound a window
	 * from one hour down to five minutes ahead.
	 */
	@ApiField(note = "最早提前多久拉人", description = "毫秒")
	public static final long CHOOSE_PLAYER_TIME_ADVANCED_MAX = 3600000;
	@ApiField(note = "最迟提前多久拉人", description = "毫秒")
	public static final long CHOOSE_PLAYER_TIME_ADVANCED_MIN = 300000;
	/**
	 * Set here to 3900000 ms (65 minutes), and initialize does not reassign it, unlike the other
	 * non-final fields.
	 */
	@ApiField(note = "提前多久拷贝演武场数据", description = "毫秒")
	public static long COPY_TIME_ADVANCED = 3900000;
	
	public static void initialize() {
		// Each comma-separated entry goes through Integer.parseInt unchanged. A value like "3, 6"
		// with a space throws NumberFormatException, and initialize stops before the later fields
		// are set.
		String[] weekStr = GDParamTool.getString(28001, "3,6").split(",");
		// A new set replaces the old one, so code still holding the previous reference keeps the
		// old days.
		DAY_OF_WEEK = new HashSet<>();
		for (String s : weekStr) {
			DAY_OF_WEEK.add(Integer.parseInt(s));
		}
		OPEN_TIME_STR = GDParamTool.getString(28002, "19:00:00");
		OPEN_DAY_MIN = GDParamTool.getInt(28003, 8);
		NUM_OF_PARTICIPATIONS = GDParamTool.getInt(28004, 128);
		String betWinStr = GDParamTool.getString(28005, "0:11:200");
		BET_WIN_REWARD = new MixRes(betWinStr);
		String betLossStr = GDParamTool.getString(28006, "0:11:100");
		BET_LOSS_REWARD = new MixRes(betLossStr);
		// The looked-up number is multiplied by 1000, treating it as seconds: 3600 becomes 3600000
		// ms.
		SEND_MAIL_TIME_ADVANCED = GDParamTool.getLong(28007, 3600) * 1000;
		// The remaining lookups feed Point.calPoint. BASE_POINT and STANDARD_POINT are the two
		// addends, POWER_TOLERANCE divides the power gap, and the T1 and T2 pairs clamp the
		// resulting coefficient.
		Point.BASE_POINT = GDParamTool.getInt(28100, 100);
		Point.STANDARD_POINT = GDParamTool.getInt(28101, 50);
		Point.POWER_TOLERANCE = GDParamTool.getInt(28102, 50000);
		Point.T1_COEFFIENT_MIN = GDParamTool.getDouble(28103, 1);
		Point.T1_COEFFIENT_MAX = GDParamTool.getDouble(28104, 5);
		Point.T2_COEFFIENT_MIN = GDParamTool.getDouble(28105, 1);
		Point.T2_COEFFIENT_MAX = GDParamTool.getDouble(28106, 1.5);
		Point.ARENA_RANK_COEFFICENT = GDParamTool.getDouble(28107, 0.1);
	}
	
	@ApiClass(note = "冠军赛—比赛类型")
	public static class GameType {
		@ApiField(note = "选拔赛", description = "")
		public static final byte t1 = 1;
		@ApiField(note = "32强赛", description = "32进4")
		public static final byte t2 = 2;
		@ApiField(note = "4强赛", description = "4进1")
		public static final byte t3 = 3;
	}
	
	@ApiClass(note = "冠军赛—回合阶段")
	public static class Period {
		@ApiField(note = "未开始", description = "不是比赛期间会变成此状态")
		public static final byte P0 = 0;
		@ApiField(note = "回合开始", description = "选手分组配对,开始布阵")
		public static final byte P1 = 1;
		@ApiField(note = "下注开始", description = "生成用于下注的分组,此时锁定布阵")
		public static final byte P2 = 2;
		@ApiField(note = "比赛开始", description = "停止下注，生成比赛录像")
		public static final byte P3 = 3;
		@ApiField(note = "结算", description = "结算下注")
		public static final byte P4 = 4;
		
		/**
		 * Only 1 to 4 (P1 to P4) return true, and P0 or any other number falls through to false.
		 * The byte constants widen to int, so they work as case labels for the int argument.
		 */
		public static boolean isValied(int period) {
			switch(period) {
			case P1:
			case P2:
			case P3:
			case P4:
				return true;
			}
			return false;
		}
	}
	
	@ApiClass(note = "冠军赛—邮件")
	public static class Mail {
		@ApiField(note = "竞猜成功")
		public static final int BET_WIN = 60001;
		@ApiField(note = "竞猜失败")
		public static final int BET_LOSE = 60002;
		@ApiField(note = "比赛开始通知")
		public static final int GAME_NOTICE = 60003;
		@ApiField(note = "排名奖励")
		public static final int RANK_REWARD = 60004;
	}
	
	@ApiClass(note = "冠军赛—积分")
	public static class Point {
		@ApiField(note = "基础分")
		public static int BASE_POINT;
		@ApiField(note = "标准奖励分", description = "")
		public static int STANDARD_POINT;
		@ApiField(note = "战力公差")
		public static int POWER_TOLERANCE;
		@ApiField(note = "胜方战力高于对手 战令公差系数下限")
		public static double T1_COEFFIENT_MIN;
		@ApiField(note = "胜方战力高于对手 战令公差系数上限")
		public static double T1_COEFFIENT_MAX;
		@ApiField(note = "胜方战力低于对手 战令公差系数下限")
		public static double T2_COEFFIENT_MIN;
		@ApiField(note = "胜方战力低于对手 战令公差系数上限")
		public static double T2_COEFFIENT_MAX;
		@ApiField(note = "演武场积分加成系数")
		public static double ARENA_RANK_COEFFICENT;
		
		/**
		 * Points for a win are BASE_POINT plus a bonus from the power gap. A stronger winner gets
		 * STANDARD_POINT divided by the clamped coefficient, and a weaker winner gets it
		 * multiplied. While POWER_TOLERANCE is still 0, the coefficient is infinite or NaN
		 * instead of a finite ratio.
		 */
		public static int calPoint(long win, long loss) {
			int point = 0;
			point += Point.BASE_POINT;
			// When the loser's value is 0 the result is BASE_POINT alone, and no coefficient is
			// computed.
			if(loss == 0) {
				return point;
			}
			long diff = Math.abs(win - loss);
			// The division is done in double, so 120000/50000 gives 2.4.
			double coeffient = (double) diff/Point.POWER_TOLERANCE;
			// Equal powers take this branch: diff is 0, the coefficient clamps up to
			// T1_COEFFIENT_MIN, and with STANDARD_POINT 50 and a minimum of 1 the bonus is 50. If
			// a minimum exceeds its maximum, the second check runs last and the maximum is used.
			if(win >= loss) {
				if(coeffient <= Point.T1_COEFFIENT_MIN) {
					coeffient = Point.T1_COEFFIENT_MIN;
				}
				if(coeffient >= Point.T1_COEFFIENT_MAX) {
					coeffient = Point.T1_COEFFIENT_MAX;
				}
				// STANDARD_POINT is an int but coeffient is a double, so the division is done in
				// double, and += casts the floored value back to int. Take BASE_POINT 100,
				// STANDARD_POINT 50 and limits 1 to 5. Then win 170000, loss 50000 and tolerance
				// 50000 give 2.4, and 50/2.4 = 20.83 floors to 20, for a total of 120.
				point += Math.floor(Point.STANDARD_POINT/coeffient);
			} else {
				if(coeffient <= Point.T2_COEFFIENT_MIN) {
					coeffient = Point.T2_COEFFIENT_MIN;
				}
				if(coeffient >= Point.T2_COEFFIENT_MAX) {
					coeffient = Point.T2_COEFFIENT_MAX;
				}
				// A weaker winner earns more. Win 50000, loss 110000 and tolerance 50000 give
				// 60000/50000 = 1.2, which lies inside limits 1 to 1.5. So 50*1.2 = 60, and the
				// total is 160 with BASE_POINT 100.
				point += Math.floor(Point.STANDARD_POINT*coeffient);
			}
			return point;
		}
	}
}
