/*
 * Keeps a player's once-per-day share reward flag, which is marked for Mongo storage. A request
 * handler calls getShareReward, which checks that the share function is enabled and the flag is
 * clear, then sets the flag, adds the configured reward, shows it and pushes a ShareDataResp.
 * onDaySpan clears the flag and pushes the same update.
 */
package com.rennorex.tcg.game.res.share;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDShare;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.share.msg.ShareDataResp;

@ApiClass(note = "我的分享数据")
public class MySharePO extends MPO {

	@ApiField(note = "今日是否领取过分享奖励")
	@MongoMark
	public boolean gotReward;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	public void getShareReward() {
		// 7000: share function code
		if (!master.system.func.enableCodes.contains(GDFunc.SHARE)) {
			Game.common.notice.message(master, LangUtil.tts(80086, "功能未开启"));
			return;
		}
		if (gotReward) {
			Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
			return;
		}
		// The flag is set before the reward is added, so a second call on the same day stops at
		// the check above.
		gotReward = true;
		GDShare.SHRAE_REWARD.add(master);
		Game.common.notice.dialogReward(master, GDShare.SHRAE_REWARD);
		noticeUpdate();
		master.history.action.getShareRewardTimes();
	}

	/**
	 * Clears the daily flag so the next getShareReward can grant the reward again, then sends the
	 * new state to the client.
	 */
	public void onDaySpan() {
		gotReward = false;
		noticeUpdate();
	}

	public void noticeUpdate() {
		new ShareDataResp(master).sendNow(master);
	}

}
