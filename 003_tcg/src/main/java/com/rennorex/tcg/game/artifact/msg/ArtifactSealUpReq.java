/*
 * Handles a request to raise one artifact's seal, using a client-given count num. The trySealUp
 * call runs once with an operation code set around it. On success participation is recorded and
 * updatePower is called on the master, and the result goes to the notice service either way.
 */
package com.rennorex.tcg.game.artifact.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.artifact.po.ArtifactItemPO;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

@MsgDef(codec = 1, a = 20, b = 41, from = 0, to = 2, title = "法宝圣印提升 の 请求", hasContent = true)
@MsgInputData(type = ArtifactSealUpReq.Req.class)
public class ArtifactSealUpReq extends GameMsgInput {

	@Override
	public void handle(Msg msg,MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		ArtifactItemPO item = master.artifact.getItem(req.tid);
		if (item == null) {
			return;
		}
		master.cur.op.setOperation(303);
		EcResult r = item.action.trySealUp(req.num);
		master.cur.op.clearOperation();
		if( r.ok() ){
			SA.stat.participate.record(master, 2300);
			master.power.updatePower(1001);
		}
		Game.common.notice.message(master, r, false);
	}

	/**
	 * JSON body of this request: tid picks the artifact and num is passed unchanged to trySealUp.
	 */
	@ApiClass(note = "")
	public static class Req {
		@ApiField(note = "法宝的模板ID")
		public int tid;
		@ApiField(note = "本次使用的圣印石的数量")
		public int num;
	}
}
