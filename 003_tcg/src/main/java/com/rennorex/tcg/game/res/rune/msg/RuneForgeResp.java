/*
 * Server-to-client message that carries one forged rune. toString prints that rune.
 */
package com.rennorex.tcg.game.res.rune.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.rune.RunePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 12, b = 6, from = 2, to = 0, title = "符文锻造结果 の 返回", hasContent = true)
public class RuneForgeResp extends GameMsgOutput {

	@ApiField(note = "符文信息", valueClass = RunePO.class)
	public RunePO rune;

	public RuneForgeResp(RunePO rune) {
		this.rune = rune;
	}

	@Override
	public String toString() {
		return "RuneForgeResp(rune=" + rune + ")";
	}

}
