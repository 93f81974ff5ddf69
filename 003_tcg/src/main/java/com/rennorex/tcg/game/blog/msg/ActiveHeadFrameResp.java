/*
 * Message output carrying the HeadFramePO that was activated, with its codec and identifiers set
 * by the MsgDef annotation.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.show.item.HeadFramePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 62, from = 2, to = 0, title = "激活头像框 の 返回", hasContent = true)
public class ActiveHeadFrameResp extends GameMsgOutput {
	
	@ApiField(note = "激活的头像框")
	public HeadFramePO frame;
	
	public ActiveHeadFrameResp(HeadFramePO frame) {
		this.frame = frame;
	}	
}
