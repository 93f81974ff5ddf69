/*
 * Reply for the protection-time purchase. The request handler shown never sends it and answers
 * with a notice instead.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 洞天福地跨服 增加（购买）保护时长 の 返回
 */
@MsgDef(codec = 1, a = 40000, b = 1012, from = 2, to = 0, title = "洞天福地跨服 增加（购买）保护时长 の 返回",
	hasContent = true, description = "")
public class DtCrossAddPreserveResp extends GameMsgOutput {

	@ApiField(note = "该消息具体结构等到具体做这一步的时候再弄", description = "王小明还没来呢")
	public String hahaha;

}
