/*
 * Adds an int funcId to the inherited limit, so one request carries both a result cap and a
 * function id.
 */
package com.rennorex.tcg.game.rank.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "活动排行榜范围")
public class ActivityRankRange extends RankRange {
	
	@ApiField(note = "功能id", description = "具体活动的功能id")
	public int funcId;

}
