/*
 * Raises one artifact's skill level, repeating while the request's auto flag is set; each
 * attempt's result goes to the notice service and the first failure ends the loop.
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

@MsgDef(codec = 1, a = 20, b = 21, from = 0, to = 2, title = "法宝技能提升 の 请求", hasContent = true)
@MsgInputData(type = ArtifactUpReq.class)
public class ArtifactSkillUpReq extends GameMsgInput {

	@Override
	public void handle(Msg msg,MasterPO master) {
		ArtifactUpReq req = msg.jsonValue(ArtifactUpReq.class);
		ArtifactItemPO item = master.artifact.getItem(req.tid);
		if (item == null) {
			return;
		}
		EcResult r = new EcResult().success();
		int times = 0;
		// Recorded once before the loop, regardless of how many attempts follow or whether they
		// succeed.
		SA.stat.participate.record(master, 2300);
		do {
			// Caps auto mode at 99 attempts; without auto, the do-while runs exactly once.
			if (!r.ok() || times++ >= 99) {
				break;
			}
			master.cur.op.setOperation(302);
			r = item.action.trySkillUp();
			master.cur.op.clearOperation();
			Game.common.notice.message(master, r, false);
			if (!r.ok()) {
				break;
			}
		} while (req.auto);
	}
}
