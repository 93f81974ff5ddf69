/*
 * Handles a client query about whether a function's fight is running, decoding the shared
 * SimpleVO.FuncId payload and replying immediately with FightStatusResp.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.vo.SimpleVO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 9 战斗状态 の 请求
 */
@MsgDef(codec = 1, a = 0x04, b = 0x09,
		from = 0, to = 2, title = "战斗状态 の 请求", hasContent = true)
@MsgInputData(type = SimpleVO.FuncId.class)
public class FightStatusReq extends GameMsgInput {
	@Override
	public void handle(final Msg msg, final MasterPO master) {
		SimpleVO.FuncId req = msg.jsonValue(SimpleVO.FuncId.class);

		new FightStatusResp(master, req.funcId).sendNow(master);
	}
}
