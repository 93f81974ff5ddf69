/*
 * Carries the player's whole video hall object in one message.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.video.hall.po.MyVideoHallPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 2, from = 2, to = 0, title = "我的录像馆数据 の 返回", hasContent = true)
public class MyVideoHallDataResp extends GameMsgOutput {
	@ApiField(note = "我的录像馆数据")
	public MyVideoHallPO videoHall;

	public MyVideoHallDataResp(MasterPO master) {
		// Holds a reference to the player's own video hall object, since plain assignment makes no
		// copy.
		this.videoHall = master.videoHall;
	}

}
