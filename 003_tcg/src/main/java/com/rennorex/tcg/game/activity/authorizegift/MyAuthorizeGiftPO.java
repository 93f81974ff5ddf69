/*
 * Holds a per-master flag for the one-time authorize gift and grants its reward once: getReward
 * checks the flag, sets it, adds the configured reward to the master, shows it in a reward dialog
 * and pushes the new state to the client.
 */
package com.rennorex.tcg.game.activity.authorizegift;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.authorizegift.msg.AuthorizeGiftDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDAuthorizeGfit;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "我的授权好礼数据")
public class MyAuthorizeGiftPO extends MPO
{
	@MongoMark
	@ApiField(note = "是否已经授权")
	public boolean isGot;

	public int getFuncId()
	{
		return GDFunc.AUTHORIZE_GIFT;
	}

	public void getReward()
	{
		if (isGot)
		{
			Game.common.notice.message(master, LangUtil.tts(80777, "已经领取过授权好礼"));
			return;
		}
		// 获取奖励
		String rewardStr = GDAuthorizeGfit.REWARD_STR;
		// When the configured reward string is blank, nothing is granted, isGot stays false and no
		// message is sent, so a later request tries again.
		if (StringUtils.isNotBlank(rewardStr))
		{
			// 标记已领取
			isGot = true;
			// 发送奖励
			MixRes reward = new MixRes(rewardStr);
			reward.copy().add(master, true, GDOperation.AUTHORIZE_GIFT_REWARD);
			Game.common.notice.dialogReward(master, reward);
			// 发送状态
			new AuthorizeGiftDataResp(master).sendNow(master);
		}
	}
}
