/*
 * Handles the client's rune-forge request. It parses the Req JSON body and sets the RUNE_FORGE
 * operation marker. It then passes the forge type and rune ids to the rune service and clears the
 * marker after that call returns.
 */
package com.rennorex.tcg.game.res.rune.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 12, b = 5, from = 0, to = 2, title = "符文锻造 の 请求", hasContent = true)
@MsgInputData(type = RuneForgeReq.Req.class)
public class RuneForgeReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// The marker is set before forge and cleared after it, so it is in place for the whole
		// forge call.
		master.cur.op.setOperation(GDOperation.RUNE_FORGE);
		Game.res.rune.forge(master, req.type, req.ids);
		master.cur.op.clearOperation();
	}

	@ApiClass(note = "符文锻造の 请求参数")
	public static class Req {
		@ApiField(note = "合成方式", description = "")
		public int type;
		@ApiField(note = "参与合成符文的id", valueClass = String.class, description = "")
		public List<String> ids;
	}

}
