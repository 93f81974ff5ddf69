/*
 * Handles a single rebuild request for one artifact chosen by tid. The rebuild runs once, with an
 * operation code set around the call. A successful result records participation, and every result,
 * success or failure, is passed to the notice service.
 */
package com.rennorex.tcg.game.artifact.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.artifact.po.ArtifactItemPO;
import com.rennorex.tcg.game.artifact.vo.ArtifactUpReq;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

@MsgDef(codec = 1, a = 20, b = 99, from = 0, to = 2, title = "法宝重铸 の 请求", hasContent = true)
@MsgInputData(type = ArtifactUpReq.class)
public class ArtifactRebuildReq extends GameMsgInput {

	@Override
	public void handle(Msg msg,MasterPO master) {
		ArtifactUpReq req = msg.jsonValue(ArtifactUpReq.class);
		ArtifactItemPO item = master.artifact.getItem(req.tid);
		// An unknown tid returns without any reply.
		if (item == null) {
			return;
		}
		master.cur.op.setOperation(305);
		EcResult r = item.action.tryRebuild();
		master.cur.op.clearOperation();
		if( r.ok() ){
			SA.stat.participate.record(master,2300);
		}
		Game.common.notice.message(master, r, false);
	}

}
