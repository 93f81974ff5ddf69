/*
 * Handles the client's daily share-reward request, which has no body. It marks the player's
 * current operation as the share-reward action around MySharePO.getShareReward and then clears the
 * operation.
 */
package com.rennorex.tcg.game.res.share.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,
		a = 29, b = 2, from = 0, to = 2,
		title = "领取每日分享奖励 の 请求", hasContent = false)
public class GetShareRewardReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		master.cur.op.setOperation(GDOperation.A_SHARE_REWARD);
		master.res.share.getShareReward();
		master.cur.op.clearOperation();
	}
}
