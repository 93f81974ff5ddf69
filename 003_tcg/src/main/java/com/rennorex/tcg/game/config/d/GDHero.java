/*
 * Hero configuration: fixed code tables for camp, job, feature and summon mode, plus tunable
 * values that initialize() loads from numbered parameters through GDParamTool, each with a
 * fallback default. The nested classes map small byte or int codes to display labels, item ids or
 * costs, and some read each other's constants, as Vial does when it switches on Camp codes.
 * Mutable statics such as the star level limits, the reborn cost list and the free-back settings
 * hold Java defaults (0 or null) until initialize() runs, so reads made before then see those
 * defaults.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ApiClass(note = "英雄")
public class GDHero {

	@ApiField(note = "等级下限")
	public static final int LEVEL_MIN = 1;

	@ApiField(note = "等级上限")
	public static final int LEVEL_MAX = 5000;

	@ApiField(note = "阶数下限")
	public static final int GRADE_MIN = 0;

	@ApiField(note = "阶数上限")
	public static final int GRADE_MAX = 10;

	/**
	 * Not final: initialize() sets it from parameter 51001 (default 100), and it reads 0 before
	 * that.
	 */
	@ApiField(note = "英雄升12星等级限制")
	public static int TWELVE_STAR_LEVEL_REQUIRED;

	/**
	 * Set by initialize() from parameter 51002 (default 115).
	 */
	@ApiField(note = "英雄升13星等级限制")
	public static int THIRTEEN_STAR_LEVEL_REQUIRED;

	/**
	 * Returns the minimum hero level needed to reach the given star. Only stars 12 and 13 have a
	 * limit, and every other star returns 0. With the defaults loaded, star 13 gives 115 and star
	 * 11 gives 0.
	 */
	public static int getStarUpLevel(int star) {
		switch (star) {
			case 12:
				return TWELVE_STAR_LEVEL_REQUIRED;
			case 13:
				return THIRTEEN_STAR_LEVEL_REQUIRED;
			default:
		}
		return 0;
	}

	/**
	 * Camp codes run from 1 to 5, with 0 meaning no camp.
	 */
	@ApiClass(note = "英雄-阵营")
	public final static class Camp {

		@ApiField(note = "无阵营")
		public static final byte NULL = 0;

		@ApiField(note = "人")
		public static final byte C1 = 1;

		@ApiField(note = "仙")
		public static final byte C2 = 2;

		@ApiField(note = "妖")
		public static final byte C3 = 3;

		@ApiField(note = "神")
		public static final byte C4 = 4;

		@ApiField(note = "魔")
		public static final byte C5 = 5;

		/**
		 * Holds only the five real camps and leaves NULL out, so randomCamp() cannot return 0.
		 */
		public static final byte[] all = new byte[] {C1, C2, C3, C4, C5};

		/**
		 * Takes a boxed Byte so that a null argument returns "NULL" instead of failing on
		 * unboxing. Codes outside 0–5 return "unsupported".
		 */
		public static String description(Byte t) {
			if (t == null) return "NULL";
			switch (t) {
				case NULL:
					return "无阵营";
				case C1:
					return "人";
				case C2:
					return "仙";
				case C3:
					return "妖";
				case C4:
					return "神";
				case C5:
					return "魔";
			}
			return "unsupported";
		}

		/**
		 * Picks the entry of all at the index XT.randomIndex gives for its length of 5.
		 */
		public static byte randomCamp() {
			int index = XT.randomIndex(all.length);
			return all[index];
		}

	}

	@ApiClass(note = "英雄-职业")
	public static class Job {

		@ApiField(note = "无职业")
		public static final byte NULL = 0;

		@ApiField(note = "战士")
		public static final byte J1 = 1;

		@ApiField(note = "法师")
		public static final byte J2 = 2;

		@ApiField(note = "坦克")
		public static final byte J3 = 3;

		@ApiField(note = "辅助")
		public static final byte J4 = 4;

		/**
		 * Real jobs only. NULL (0) is left out, which is why valied() rejects 0.
		 */
		public static final byte[] all = new byte[] {J1, J2, J3, J4};


		public static String description(Byte t) {
			if (t == null) return "NULL";
			switch (t) {
				case NULL:
					return "无职业";
				case J1:
					return "战士";
				case J2:
					return "法师";
				case J3:
					return "坦克";
				case J4:
					return "辅助";
			}
			return "unsupported";
		}

		/**
		 * Scans all in order: it returns true for 1–4 and false for 0 or any other value.
		 */
		public static boolean valied(byte t) {
			for (final byte e : all) {
				if (t == e) return true;
			}

			return false;

		}



	}

	@ApiClass(note = "英雄-特征")
	public static class Feature {

		@ApiField(note = "无")
		public static final int NULL = 0;

		@ApiField(note = "BOSS")
		public static final int BOSS = 1;

		@ApiField(note = "以后扩展2")
		public static final int EXT2 = 2;

		@ApiField(note = "以后扩展4")
		public static final int EXT4 = 4;

	}

	@ApiClass(note = "英雄-召唤模式")
	public static class CallMode {

		@ApiField(note = "未知召唤")
		public static final byte UNKNOWN = -1;

		@ApiField(note = "普通召唤")
		public static final byte NORMAL = 0;

		@ApiField(note = "友情召唤")
		public static final byte FRIEND = 1;

		@ApiField(note = "高级召唤")
		public static final byte ADVANCED = 2;

		@ApiField(note = "积分召唤")
		public static final byte POINTS = 3;

		/**
		 * Each mode covers two summon ids except POINTS: 1–2 give NORMAL, 3–4 FRIEND, 5–6 ADVANCED
		 * and 7 POINTS. Any other id, including 0 and negatives, gives UNKNOWN (-1).
		 */
		public static final byte fromId(int callId) {
			switch (callId) {
				case 1:
				case 2:
					return NORMAL;
				case 3:
				case 4:
					return FRIEND;
				case 5:
				case 6:
					return ADVANCED;
				case 7:
					return POINTS;
			}
			return UNKNOWN;
		}

		/**
		 * Resolves the id through fromId first. For example, callId 4 gives FRIEND and then
		 * "友情召唤", while UNKNOWN falls to the default label.
		 */
		public static String getCallName(int callId) {

			byte mode = fromId(callId);

			switch (mode) {
				case NORMAL:
					return "普通召唤";
				case FRIEND:
					return "友情召唤";
				case ADVANCED:
					return "高级召唤";
				case POINTS:
					return "积分召唤";
				default:
					return "未知召唤";

			}

		}

	}

	/**
	 * A separate code set for collections: POINTS is 1 here but 3 in CallMode, so codes from the
	 * two classes must not be mixed.
	 */
	@ApiClass(note = "藏品-召唤模式")
	public static class ColltCallMode {

		@ApiField(note = "未知召唤")
		public static final byte UNKNOWN = -1;

		@ApiField(note = "普通召唤")
		public static final byte NORMAL = 0;

		@ApiField(note = "积分召唤")
		public static final byte POINTS = 1;

		/**
		 * Ids 1–2 map to NORMAL, 3 maps to POINTS, and everything else maps to UNKNOWN.
		 */
		public static final byte fromId(int callId) {
			switch (callId) {
				case 1:
				case 2:
					return NORMAL;
				case 3:
					return POINTS;
			}
			return UNKNOWN;
		}

		public static String getCallName(int callId) {

			byte mode = fromId(callId);

			switch (mode) {
				case NORMAL:
					return "普通召唤";
				case POINTS:
					return "积分召唤";
				default:
					return "未知召唤";

			}

		}

	}

	@ApiClass(note = "英雄-重生")
	public static class Reborn {

		@ApiField(note = "元宝消耗")
		private static List<Integer> M1_COST_LIST;

		@ApiField(note = "免费天数")
		public static int FREE_DAY;

		/**
		 * The cost follows the number of paid reborns and then stays at the last entry. With the
		 * default list 100,200,300,400,500, boughtTime 2 gives 300 and 4 gives 500. A count of 9
		 * is past the end and also gives 500. A null or empty list, or a negative count, gives 0.
		 */
		public static int getM1Cost(int boughtTime) {
			if (M1_COST_LIST == null || M1_COST_LIST.size() == 0 || boughtTime < 0) return 0;
			if (boughtTime >= M1_COST_LIST.size() - 1) return M1_COST_LIST.get(M1_COST_LIST.size() - 1);
			return M1_COST_LIST.get(boughtTime);
		}
	}

	@ApiClass(note = "英雄-灌魔之瓶")
	public static class Vial {

		@ApiField(note = "灌魔之瓶·人")
		public static final int C1 = 100047;

		@ApiField(note = "灌魔之瓶·仙")
		public static final int C2 = 100048;

		@ApiField(note = "灌魔之瓶·妖")
		public static final int C3 = 100049;

		@ApiField(note = "灌魔之瓶·神")
		public static final int C4 = 100050;

		@ApiField(note = "灌魔之瓶·魔")
		public static final int C5 = 100051;


		/**
		 * The case labels are Camp constants, so Vial.C1–C5 line up with camps 1–5. Camp.NULL or
		 * any other value yields -1.
		 */
		public static int getItemByCamp(byte camp) {
			switch (camp) {
				case Camp.C1:
					return C1;
				case Camp.C2:
					return C2;
				case Camp.C3:
					return C3;
				case Camp.C4:
					return C4;
				case Camp.C5:
					return C5;
				default:
					return -1;
			}
		}
	}

	@ApiClass(note = "英雄-免费回退")
	public static class FreeBack {

		/**
		 * initialize() fills this by parsing parameter 35100 with TimeTools.parseTime.
		 */
		@ApiField(note = "免费回退结束时间")
		public static long END_TIME;

		/**
		 * Because this is a HashSet, duplicate ids in the '#'-separated parameter collapse to one
		 * entry.
		 */
		@ApiField(note = "免费回退英雄原型ID")
		public static Set<Integer> HERO_SET;

		@ApiField(note = "免费回退到的星级")
		public static final int STAR = 5;
	}


	public static void initialize() {
		// A new list is built on each call, so calling initialize() again replaces the costs
		// instead of appending to them.
		Reborn.M1_COST_LIST = new ArrayList<>();
		// Parameter 30002 is a '#'-separated list. Each piece goes through Integer.parseInt, which
		// throws NumberFormatException on a non-numeric piece and stops the rest of initialize().
		String[] costArray = GDParamTool.getString(30002, "100#200#300#400#500").split("#");
		for (String str : costArray) {
			Reborn.M1_COST_LIST.add(Integer.parseInt(str));
		}
		Reborn.FREE_DAY = GDParamTool.getInt(30003, 7);

		TWELVE_STAR_LEVEL_REQUIRED = GDParamTool.getInt(51001, 100);
		THIRTEEN_STAR_LEVEL_REQUIRED = GDParamTool.getInt(51002, 115);

		String backFreeEndStr = GDParamTool.getString(35100, "2020-10-29 23:59:00");
		FreeBack.END_TIME = TimeTools.parseTime(backFreeEndStr);

		// The parameter is a list of hero ids separated by '#'; the default holds a single id.
		String heroStr = GDParamTool.getString(35101, "400600");
		FreeBack.HERO_SET = new HashSet<>();
		FreeBack.HERO_SET.addAll(StrTools.strArr2intList(heroStr.split("#")));

	}

}
