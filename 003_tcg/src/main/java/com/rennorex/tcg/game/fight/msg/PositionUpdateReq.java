/*
 * Saves a formation sent by the client: the body is parsed as a formation and handed to the fight
 * action to add or update. On failure, the error text is sent as a notice and nothing else
 * happens. On success, the saved formation is sent back and the artifact equip count is bumped
 * when an artifact is set. A success notice is sent unless the function code is one of the listed
 * exclusions, and the save is recorded in history.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 4, b = 13, from = 0, to = 2, title = "玩家阵型配置更新 の 请求", hasContent = true, description = "没有对应的功能阵型就新增，有就更新")
@MsgInputData(type = PositionPO.class)
public class PositionUpdateReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		PositionPO position = msg.jsonValue(PositionPO.class);

		// The returned data, not the parsed request, is what gets sent back and checked for an
		// artifact, while the exclusion list below reads the request's applyTo.
		EcResult<PositionPO> r = master.fight.action.updatePosition(position);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}
		new PositionUpdateResp(r.getData()).sendNow(master);

		// 装备其它法宝
		if (r.getData().artifactTid != null && r.getData().artifactTid > 0) {
			// 法宝装备次数
			master.history.action.artifactEquipTimes();
		}

		// 非系统阵型的变更，提示变更成功
		if (position.applyTo != 1080
				&& position.applyTo != 1120
				&& position.applyTo != 1100
				&& position.applyTo != 3002
				&& position.applyTo != 5000
				&& position.applyTo != 8601
				&& position.applyTo != 8602
				&& position.applyTo != 8603
				&& position.applyTo != 8604
				&& position.applyTo != 8605
				&& position.applyTo != 6000
				&& position.applyTo != 14200
				&& position.applyTo != 14600
				&& position.applyTo != 1031
				&& position.applyTo != 1032
				&& position.applyTo != 1033
				&& position.applyTo != 1034
				&& position.applyTo != 1035
				&& !(position.applyTo > 15900 && position.applyTo < 16000)
				&& position.applyTo != 5100
				&& position.applyTo != 17201
				&& position.applyTo != 17202
				&& position.applyTo != 17203
				&& position.applyTo != 17204
				&& position.applyTo != 17205
				&& position.applyTo != 80000
				&& position.applyTo != 18100
				&& position.applyTo != 62000) {

			Game.common.notice.message(master, r, false);
		}

		master.history.action.positionSave();
	}

}
