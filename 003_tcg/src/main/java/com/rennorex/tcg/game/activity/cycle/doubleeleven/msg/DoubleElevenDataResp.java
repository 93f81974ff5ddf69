/*
 * Outgoing message that sends a player's whole double eleven record to the client; noticeUpdate in
 * MyDoubleElevenPO builds and sends it right away.
 */
package com.rennorex.tcg.game.activity.cycle.doubleeleven.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.doubleeleven.po.MyDoubleElevenPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(codec = 1, a = 1045, b = 1, from = 2, to = 0, hasContent = true, title = "双十一数据 の 返回 ")
@ToString
public class DoubleElevenDataResp extends GameMsgOutput {
	@ApiField(note = "双十一数据")
	public MyDoubleElevenPO data;


	public DoubleElevenDataResp(MasterPO master) {
		this.data = master.activity.cycle.doubleEleven;

	}
}
