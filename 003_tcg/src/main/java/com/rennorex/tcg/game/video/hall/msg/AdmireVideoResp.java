/*
 * Reply to a like request that echoes the group and video id received by AdmireVideoReq after
 * admiredTimes was incremented.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 12, from = 2, to = 0, title = "点赞录像 の 返回", hasContent = true)
public class AdmireVideoResp extends GameMsgOutput<Object> {
	@ApiField(note = "分组")
	public int group;

	@ApiField(note = "录像id")
	public String replayIdHex;

	public AdmireVideoResp(int group, String replayIdHex) {
		this.group = group;
		this.replayIdHex = replayIdHex;
	}
}
