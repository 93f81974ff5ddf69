/*
 * Server-to-client message that carries a whole RuneResPO. RuneResPO.noticeUpdate builds and sends
 * it.
 */
package com.rennorex.tcg.game.res.rune.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.rune.RuneResPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 12, b = 7, from = 2, to = 0, title = "符文资源相关数据 の 返回", hasContent = true)
public class RuneResResp extends GameMsgOutput {

	@ApiField(note = "符文资源相关数据", valueClass = RuneResPO.class)
	public RuneResPO data;

	public RuneResResp(RuneResPO data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "RuneResResp(data=" + data + ")";
	}

}
