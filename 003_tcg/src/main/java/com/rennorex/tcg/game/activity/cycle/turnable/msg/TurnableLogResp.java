/*
 * Sends the server-wide wheel log to a client. The field is assigned the same list object that
 * TurnableSPO.addLog inserts into and trims, rather than a new list.
 */
package com.rennorex.tcg.game.activity.cycle.turnable.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.turnable.po.TurnableLogDetail;
import com.rennorex.tcg.game.activity.cycle.turnable.po.TurnableSPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 1054, b = 7, from = 2, to = 0, title = "转盘日志数据 の 返回", hasContent = false)
public class TurnableLogResp extends GameMsgOutput {

	public TurnableLogResp(TurnableSPO data) {
		super();
		this.logs = data.logs;
	}

	@ApiField(note = "转盘日志数据", valueClass = TurnableLogDetail.class)
	public List<TurnableLogDetail> logs;
	
}
