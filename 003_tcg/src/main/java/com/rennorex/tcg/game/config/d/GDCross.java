/*
 * Holds cross-server settings for world level, read through GDParamTool in initialize.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "跨服定义")
public class GDCross {
	@ApiField(note = "世界等级取自排行榜多少位")
	public static int WORLD_LEVEL_RANK_SIZE;
	
	@ApiField(note = "世界等级达到多少开启跨服时空")
	public static int WORLD_LEVEL_OPEN;
	
	public static void initialize() {
		WORLD_LEVEL_RANK_SIZE = GDParamTool.getInt(90001, 50);
		WORLD_LEVEL_OPEN = GDParamTool.getInt(90002, 0);
		
		// The rank size is forced to at least 1, so a lookup of 0 or -5 becomes 1;
		// WORLD_LEVEL_OPEN gets no such check.
		if(WORLD_LEVEL_RANK_SIZE <= 0) {
			WORLD_LEVEL_RANK_SIZE = 1;
		}
	}
}
