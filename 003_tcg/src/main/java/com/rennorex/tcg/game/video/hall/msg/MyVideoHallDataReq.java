/*
 * Answers a request for the player's video hall data by delegating wholly to the player's
 * noticeUpdate; the request content is never read.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 1, from = 0, to = 2, title = "我的录像馆数据 の 请求", hasContent = true)
public class MyVideoHallDataReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {

		master.videoHall.noticeUpdate();

	}
}
