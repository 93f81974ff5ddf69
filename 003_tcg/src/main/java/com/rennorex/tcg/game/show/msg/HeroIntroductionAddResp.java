/*
 * Outgoing message telling the client that a hero entered the collection record. It carries the
 * hero id and its prototype id, which may already be known.
 */
package com.rennorex.tcg.game.show.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 80, from = 2, to = 0, title = "英雄图鉴新增 の 返回", hasContent = true)
public class HeroIntroductionAddResp extends GameMsgOutput {

	@ApiField(note = "新增的英雄id")
	public int heroId;

	@ApiField(note = "新增英雄的原型id", description = "原型id可能会和之前的数据重复")
	public int protoId;

	public HeroIntroductionAddResp(int heroId, int protoId) {
		this.heroId = heroId;
		this.protoId = protoId;
	}
}
