/*
 * Koi settings: reward tier ids 1–4 and a daily draw time that initialize() reads from parameter
 * 32001.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 锦鲤
 */
@ApiClass(note = "锦鲤")
public class GDKoi {

	@ApiField(note = "每日开奖时间")
	public static String DRAW_REWARD_TIME_STR;

	@ApiClass(note = "奖励类型")
	public static class TYPE {

		@ApiField(note = "一等奖")
		public static final int T1 = 1;

		@ApiField(note = "二等奖")
		public static final int T2 = 2;

		@ApiField(note = "三等奖")
		public static final int T3 = 3;

		@ApiField(note = "锦鲤奖")
		public static final int T4 = 4;

	}

	public static void initialize() {
		// Kept as the raw string with default "21:00:00"; nothing in this class parses it.
		DRAW_REWARD_TIME_STR = GDParamTool.getString(32001, "21:00:00");
	}


}
