/*
 * Gathers fight rules as static values: seats 1 to 9, a 15-round cap, codes for fighter kinds and
 * teams, and a handler id for each buff phase. Only FINISH_TIME_TOLERANCE comes from
 * configuration, and it stays 0 until initialize runs.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;

@ApiClass(note="战斗")
public class GDFight{
	@ApiField(note = "起始占位")
	public static final byte POS_BEG = 1;
	@ApiField(note = "最后占位")
	public static final byte POS_END = 9;
	@ApiField(note = "最大回合数")
	public static final byte ROUND_MAX = 15;
	//========配置读取的字段===========
	@ApiField(note = "战斗完成时间容差ms")
	public static long FINISH_TIME_TOLERANCE = 0;
	@ApiField(note="两倍速实际倍率")
	public static final double FAST_SPEED_RATE = 1.6;
	
	@ApiClass(note = "战斗-战斗者类型")
	public static class Fighter{
		@ApiField(note = "英雄")
		public static final byte HERO = 1;
		@ApiField(note = "法宝")
		public static final byte ARTIFACT = 2;
		@ApiField(note = "场景")
		public static final byte SCENE = 3;
		@SuppressWarnings("incomplete-switch")
		public static String name(byte t) {
			switch(t) {
				case HERO : return "英雄";
				case ARTIFACT : return "法宝";
				case SCENE : return "场景";
			}
			return "unsupported";
		}
	}
	@ApiClass(note = "战斗-特殊对象的唯一ID")
	public static class IdHex{
		@ApiField(note = "回合开始阶段的 buff处理器")
		public static final String ROUND_BEGIN_BUFF = "ROUND_BEGIN_BUFF";
		@ApiField(note = "回合进行阶段的 buff处理器")
		public static final String ROUND_IN_BUFF = "ROUND_IN_BUFF";
		@ApiField(note = "回合结束阶段的 buff处理器")
		public static final String ROUND_END_BUFF = "ROUND_END_BUFF";
		/** phase: 0 回合开始, 1 回合进行, 2 回合结束 */
		public static final String BUFF(byte phase) {
			// The case labels must stay compile-time constants in GDBuff.Phase. An unmatched phase
			// returns a fixed warning text, not null, and that text matches none of the three ids.
			switch(phase) {
				case GDBuff.Phase.ROUND_BEG : return ROUND_BEGIN_BUFF;
				case GDBuff.Phase.ROUND_IN : return ROUND_IN_BUFF;
				case GDBuff.Phase.ROUND_END : return ROUND_END_BUFF;
			}
			return "意外情况（代码失控了）!";
		}
	}
	@ApiClass(note = "战斗-队伍")
	public static class Team{
		@ApiField(note = "英雄最大数量")
		public static final byte HERO_MAX = 5;
		@ApiField(note = "没有队伍")
		public static final byte NONE = 0;
		@ApiField(note = "队伍A")
		public static final byte A = 1;
		@ApiField(note = "队伍B")
		public static final byte B = 2;
		@SuppressWarnings("incomplete-switch")
		public static String name(byte t) {
			switch(t) {
				case NONE : return "none";
				case A : return "A";
				case B : return "B";
			}
			return "unsupported";
		}
		/** 校验队伍值的范围 */
		public static EcResult check(byte value) {
			EcResult r = new EcResult();
			// NONE fails here although name accepts it: check(0) fails with "value=0" in the
			// message, while check(2) succeeds.
			switch(value) {
				case GDFight.Team.A :
				case GDFight.Team.B : return r.success();
				default : return r.fail("队伍枚举不符合设定值  value="+value);
			}
		}
	}
	
	public static void initialize() {
		// The int result widens into the long field, which is treated as milliseconds per the
		// field note.
		FINISH_TIME_TOLERANCE = GDParamTool.getInt(40001, 10000);
	}
	
}
