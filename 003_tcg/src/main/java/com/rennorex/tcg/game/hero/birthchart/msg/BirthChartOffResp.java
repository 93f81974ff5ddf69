/*
 * Server-to-client confirmation that a birth chart was taken off, naming only the hero and the
 * slot; it carries no chart data.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 104, from = 2, to = 0, title = "英雄脱命格の 返回", hasContent = true)
public class BirthChartOffResp extends GameMsgOutput {
	@ApiField(note = "英雄ID", description = "要给哪一个英雄脱命格")
	public String heroIdHex;
	@ApiField(note = "部位", description = "要脱的部位")
	public byte pos;

	public BirthChartOffResp(String heroIdHex, byte pos) {
		this.heroIdHex = heroIdHex;
		this.pos = pos;
	}

}
