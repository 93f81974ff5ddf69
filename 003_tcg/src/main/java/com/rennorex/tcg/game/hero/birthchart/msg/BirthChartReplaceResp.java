/*
 * Reply payload for a chart replacement, carrying the chart id, the new template id and, for a
 * worn chart, the hero id and slot.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 0x05, b = 0x84, from = 2, to = 0, title = "兽魂置换 の  返回", hasContent = true)
public class BirthChartReplaceResp extends GameMsgOutput {
	@ApiField(note = "需要置换的兽魂唯一ID", description = "必传")
	public String _idHex;
	@ApiField(note = "置换成的兽魂tid", description = "必传")
	public int tid;
	@ApiField(note = "英雄ID", description = "如果是英雄身上的兽魂则还需要传英雄id")
	public String heroIdHex;
	@ApiField(note = "部位ID", description = "如果是英雄身上的兽魂则还需要传部位id")
	public byte pos;

	public BirthChartReplaceResp(String birthChartIdHex, int tid, String heroIdHex, byte pos) {
		this._idHex = birthChartIdHex;
		this.tid = tid;
		this.heroIdHex = heroIdHex;
		this.pos = pos;
	}

	/**
	 * The no-argument constructor leaves both strings null and tid and pos at zero.
	 */
	public BirthChartReplaceResp() {
	}
}
