/*
 * Holds the starter hero given to a new character, with a template id and seat chosen by the
 * character's sex, plus a collection reward. All of them are read from parameter keys 13001 to
 * 13004 and 190004 when initialize runs.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;

@ApiClass(note="新手引导")
public class GDGuide{
	@ApiField(note="创角时赠送给男性主角的英雄模板ID")
	public static int GIFT_HERO_TID_ON_MASTER_CREATE_MALE;
	@ApiField(note="创角时赠送给女性主角的英雄模板ID")
	public static int GIFT_HERO_TID_ON_MASTER_CREATE_FEMALE;
	@ApiField(note = "创角时赠送给男性主角的英雄的站位")
	public static byte GIFT_HERO_POS_ON_MASTER_CREATE_MALE;
	@ApiField(note = "创角时赠送给女性主角的英雄的站位")
	public static byte GIFT_HERO_POS_ON_MASTER_CREATE_FEMALE;
	@ApiField(note="藏品奖励")
	public static MixRes COLLECTION_HERO_STAR_REWARD;
	
	public static void initialize() {
		GIFT_HERO_TID_ON_MASTER_CREATE_MALE = GDParamTool.getInt(13001, 101901);
		GIFT_HERO_TID_ON_MASTER_CREATE_FEMALE = GDParamTool.getInt(13002, 201101);
		GIFT_HERO_POS_ON_MASTER_CREATE_MALE = GDParamTool.getByte(13003, (byte)2);
		GIFT_HERO_POS_ON_MASTER_CREATE_FEMALE = GDParamTool.getByte(13004, (byte)5);
		// The second argument here is null, unlike the reads above, which pass concrete values.
		COLLECTION_HERO_STAR_REWARD = new MixRes(GDParamTool.getString(190004, null));
	}
}
