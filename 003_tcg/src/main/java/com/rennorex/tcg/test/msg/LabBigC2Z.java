/*
 * Echoes a large play structure: the JSON body is parsed as a PlayPO and sent straight back inside
 * a LabBigZ2C through the master's current connection.
 */
package com.rennorex.tcg.test.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.proce.play.PlayPO;

/**
 * Paired with LabBigZ2C, which uses b=10 and swaps from and to.
 */
@MsgDef(codec= 1, a=0, b=9, title = "大结构数据的c2z", from = 0, to = 2,
		hasContent = true)
@MsgInputData(type = PlayPO.class)
public class LabBigC2Z extends GameMsgInput {

	@Override
	public void handle(Msg msg) {
		MasterPO master = getMaster(msg);
		PlayPO data = msg.jsonValue(PlayPO.class);

		LabBigZ2C resp = new LabBigZ2C();
		resp.data = data;
		master.cur.cc().sendNow(resp);
	}

}
