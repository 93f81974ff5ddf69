/*
 * Holds cross-server boss settings. initialize sets the skip threshold, opening day count, end
 * time string and daily challenge cap from GDParamTool lookups, and they stay zero or null until
 * then.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiField;

public class GDCrossBoss {
	@ApiField(note = "多少次挑战之后可以跳过")
	public static int SKIP_CHALLENGE_TIMES;
	
	@ApiField(note = "活动结束的具体时间", description = "如19:00:00")
	public static String END_TIME_STR;
	
	@ApiField(note = "开服多少天后开启")
	public static int OPEN_DAYS;
	
	@ApiField(note = "每天挑战最大次数")
	public static int MAX_CHALLENGE_TIMES;
	
	public static void initialize() {
		SKIP_CHALLENGE_TIMES = GDParamTool.getInt(160001, 3);
		OPEN_DAYS = GDParamTool.getInt(160002, 30);
		// END_TIME_STR keeps the looked-up text as it is, in the form 23:00:00; nothing here
		// parses or checks it.
		END_TIME_STR = GDParamTool.getString(160003, "23:00:00");
		MAX_CHALLENGE_TIMES = GDParamTool.getInt(160004, 20);
		
	}
}
