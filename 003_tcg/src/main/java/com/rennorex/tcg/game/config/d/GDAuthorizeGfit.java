/*
 * Holds the authorization gift reward string, read from parameter 150001 by initialize() and null
 * until that runs.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 授权好礼
 */
@ApiClass(note = "授权好礼")
public class GDAuthorizeGfit {
	@ApiField(note = "积分最小值")
	public static String REWARD_STR;
	
	public static void initialize() {
		REWARD_STR = GDParamTool.getString(150001, null);
	}
}
