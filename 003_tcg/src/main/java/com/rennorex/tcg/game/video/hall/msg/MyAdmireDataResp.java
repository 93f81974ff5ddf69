/*
 * Sends the list of video ids held in the player's admireIdHex field as one message.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 110, b = 3, from = 2, to = 0, title = "我点赞的录像id の 返回", hasContent = true)
public class MyAdmireDataResp extends GameMsgOutput {
	@ApiField(note = "今日点赞的录像id", valueClass = String.class)
	public List<String> admireIdHex;

	public MyAdmireDataResp(MasterPO master) {
		// The field refers to the same list object as the player data, since plain assignment
		// makes no copy.
		this.admireIdHex = master.videoHall.admireIdHex;
	}
}
