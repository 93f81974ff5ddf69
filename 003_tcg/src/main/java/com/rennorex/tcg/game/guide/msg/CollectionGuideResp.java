/*
 * Reply to the collection-guide request; info holds the text from a successful reward attempt.
 */
package com.rennorex.tcg.game.guide.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 藏品引导的返回
 */
@MsgDef(codec = 1, a = 5000, b = 4, from = 2, to = 0, title = "藏品引导的返回", hasContent = true)
public class CollectionGuideResp extends GameMsgOutput {

	@ApiField(note = "返回消息")
	public String info;
}
