/*
 * One-time login gift for a player. isGot is the only stored state. getReward checks it, grants
 * the configured reward string once, shows a reward dialog and pushes the updated record to the
 * client through LoginGiftDataResp.
 */
package com.rennorex.tcg.game.activity.cycle.logingift;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.logingift.msg.LoginGiftDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDLoginGfit;
import com.rennorex.tcg.game.config.d.GDOperation;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "我的登录好礼数据")
public class MyLoginGiftPO extends MPO {
	@MongoMark
	@ApiField(note = "是否已经授权")
	public boolean isGot;

	public int getFuncId() {
		return GDFunc.LOGIN_GIFT;
	}

	/**
	 * 领取
	 */
	public void getReward() {
		// A second claim only gets a notice and changes nothing.
		if (isGot) {
			Game.common.notice.message(master, LangUtil.tts(80780, "已经领取过登录奖励"));
			return;
		}
		String reward = GDLoginGfit.REWARD_STR;
		// If the configured reward is blank, nothing happens. isGot stays false and no dialog or
		// data is sent.
		if (StringUtils.isNotBlank(reward)) {
			// The flag is set before the grant so that the record sent afterwards already shows
			// the gift as claimed.
			isGot = true;
			MixRes res = new MixRes(reward);
			// The grant goes through a copy, so res stays as it was for the reward dialog.
			res.copy().add(master, true, GDOperation.LOGIN_GIFT_REWARD);
			Game.common.notice.dialogReward(master, res);
			new LoginGiftDataResp(master).sendNow(master);
		}
	}

}
