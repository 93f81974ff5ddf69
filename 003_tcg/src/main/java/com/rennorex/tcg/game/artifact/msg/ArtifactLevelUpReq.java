/*
 * Raises one artifact's level, repeating while the request's auto flag is set. Each attempt
 * compares the level before and after tryLevelUp and sends an ArtifactLevelUpResp. History and
 * participation are recorded only when the level changed, and a failure sends an error notice and
 * ends the loop.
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

@MsgDef(codec = 1, a = 20, b = 11, from = 0, to = 2, title = "法宝等级提升 の 请求", hasContent = true)
@MsgInputData(type = ArtifactUpReq.class)
public class ArtifactLevelUpReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		ArtifactUpReq req = msg.jsonValue(ArtifactUpReq.class);
		ArtifactItemPO item = master.artifact.getItem(req.tid);
		if (item == null) {
			return;
		}
		EcResult r = new EcResult().success();
		int times = 0;
		do {
			// Caps auto mode at 99 attempts: times is checked before its increment, so the 100th
			// pass sees 99 and stops.
			if (!r.ok() || times++ >= 99) {
				break;
			}
			int oldLevel = item.level;
			// The operation code is set only for the duration of the action call.
			master.cur.op.setOperation(301);
			r = item.action.tryLevelUp();
			master.cur.op.clearOperation();
			int newLevel = item.level;
			boolean levelChange = oldLevel != newLevel;
			new ArtifactLevelUpResp(r.ok(), levelChange).sendNow(master);
			if (!r.ok()) {
				Game.common.notice.message(master, r.getErrormsg());
				break;
			}
			if (levelChange) {
				master.history.action.artifactLevelChange(req.tid,newLevel);
				master.history.action.artifactLevelNumUpdate();
				SA.stat.participate.record(master,2300);
			}
		} while (req.auto);
	}
}
