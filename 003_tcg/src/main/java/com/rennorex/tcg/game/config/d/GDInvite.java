/*
 * Invite settings: fixed ids and level thresholds, plus three first-charge rebate values that
 * initialize() loads from parameters 4100–4102 (defaults 5, 5 and 20). The three values read 0
 * before initialize() runs.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "邀请")
public class GDInvite {

	@ApiField(note = "邀请积分ID")
	public static final int INVITE_POINT_TID = 200033;

	@ApiField(note = "分享首充返还元宝倍数")
	public static int PAY_M1_COEFF;

	@ApiField(note = "分享首充返还邀请积分倍数")
	public static int PAY_POINT_COEFF;

	@ApiField(note = "分享首充返利人数上限")
	public static int PAY_BACK_MAX;

	@ApiField(note = "称为邀请新用户的最大等级", description = "5级以上的人被邀请就不算新用户了 不能给邀请人后续的奖励")
	public static final int INVITE_NEW_USER_LEVEL_MAX = 5;


	/**
	 * Level thresholds: 1 at registration, then 30 and 60.
	 */
	@ApiClass(note = "邀请-等级要求")
	public static class LEVEL {

		@ApiField(note = "注册")
		public static final int REGISTER = 1;

		@ApiField(note = "30级")
		public static final int THIRTY = 30;

		@ApiField(note = "60级")
		public static final int SIXTY = 60;

	}

	public static void initialize() {
		PAY_M1_COEFF = GDParamTool.getInt(4100, 5);
		PAY_POINT_COEFF = GDParamTool.getInt(4101, 5);
		PAY_BACK_MAX = GDParamTool.getInt(4102, 20);
	}


}
