/*
 * Message output carrying the HeadIconPO that was activated, with its codec and identifiers set by
 * the MsgDef annotation.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.show.item.HeadIconPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 110, from = 2, to = 0, title = "激活头像的 の 返回 ", hasContent = true)
public class ActiveHeadIconResp extends GameMsgOutput {
	
	@ApiField(note = "激活的头像")
	public HeadIconPO headIcon;
	
	public ActiveHeadIconResp(HeadIconPO headIcon) {
		this.headIcon = headIcon;
	}
}
