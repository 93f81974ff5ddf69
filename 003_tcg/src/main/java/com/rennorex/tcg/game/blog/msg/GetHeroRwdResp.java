/*
 * Message output naming the prototype id of the hero whose reward was claimed.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 82, from = 2, to = 0, title = "领取英雄奖励 の 返回", hasContent = true)
public class GetHeroRwdResp extends GameMsgOutput {
	
	@ApiField(note="领取奖励的英雄ID", description="")
	public int protoId;	

	public GetHeroRwdResp(int protoId) {
		this.protoId = protoId;
	}
}
