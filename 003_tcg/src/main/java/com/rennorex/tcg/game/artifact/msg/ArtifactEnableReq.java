/*
 * Handles a request to unlock one artifact chosen by tid. The item's own action decides whether
 * unlocking succeeds. Success sends an ArtifactEnableResp echoing the tid at once, and failure
 * sends only a notice with the error text.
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

@MsgDef(codec = 1, a = 20, b = 4, from = 0, to = 2, title = "法宝解锁 の 请求", hasContent = true)
@MsgInputData(type = ArtifactUpReq.class)
public class ArtifactEnableReq extends GameMsgInput {

	@Override
	public void handle(Msg msg) {
		MasterPO master = getMaster(msg);
		ArtifactUpReq req = msg.jsonValue(ArtifactUpReq.class);
		ArtifactItemPO item = master.artifact.getItem(req.tid);
		// An unknown tid is ignored with no reply at all.
		if (item == null) {
			return;
		}
		EcResult r = item.action.tryEnabled();
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}
		new ArtifactEnableResp(req.tid).sendNow(master);
	}

}
