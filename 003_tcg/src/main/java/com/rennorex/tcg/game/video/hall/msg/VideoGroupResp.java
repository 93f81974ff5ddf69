/*
 * Reply carrying an entire video group object, taken from either the player's data or the shared
 * hall as VideoGroupReq decides.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.video.hall.po.VideoGroupPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 6, from = 2, to = 0, title = "单个分组的录像 の 返回", hasContent = true)
public class VideoGroupResp extends GameMsgOutput {
	@ApiField(note = "录像分组")
	public VideoGroupPO group;

	public VideoGroupResp(VideoGroupPO group) {
		this.group = group;
	}
}
