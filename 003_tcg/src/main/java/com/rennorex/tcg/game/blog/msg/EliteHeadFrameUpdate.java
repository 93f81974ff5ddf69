/*
 * Message output carrying an updated elite head frame, with its codec and identifiers set by the
 * MsgDef annotation.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.show.item.EliteHeadFramePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 120, from = 2, to = 0, title = "精英头像框更新 の 返回", hasContent = true)
public class EliteHeadFrameUpdate extends GameMsgOutput {
	
	@ApiField(note="精英头像框")
	public EliteHeadFramePO headFrame;
	
	public EliteHeadFrameUpdate(EliteHeadFramePO headFrame) {
		this.headFrame = headFrame;
	}
}
