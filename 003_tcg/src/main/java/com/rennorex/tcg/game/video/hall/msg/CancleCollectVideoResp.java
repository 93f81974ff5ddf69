/*
 * Reply confirming that a video was removed from the player's group 2; it carries only that
 * video's id.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 44, from = 2, to = 0, title = "取消收藏录像 の 返回", hasContent = true)
public class CancleCollectVideoResp extends GameMsgOutput {
	@ApiField(note = "录像id")
	public String replayIdHex;

	public CancleCollectVideoResp(String replayIdHex) {
		this.replayIdHex = replayIdHex;
	}
}
