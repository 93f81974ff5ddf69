/*
 * Reply to a collect request that echoes the source group and video id CollectVideoReq received
 * once the video is stored in group 2.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 42, from = 2, to = 0, title = "收藏录像 の 返回", hasContent = true)
public class CollectVideoResp extends GameMsgOutput {
	@ApiField(note = "分组")
	public int group;

	@ApiField(note = "录像id")
	public String replayIdHex;

	public CollectVideoResp(int group, String replayIdHex) {
		this.group = group;
		this.replayIdHex = replayIdHex;
	}
}
