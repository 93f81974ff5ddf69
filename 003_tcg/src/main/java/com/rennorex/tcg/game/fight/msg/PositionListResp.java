/*
 * Outgoing reply that lists all of a player's formations, taken straight from their fight data.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 4, b = 12, from = 2, to = 0, title = "获取玩家所有阵型配置 の 返回", hasContent = true)
public class PositionListResp extends GameMsgOutput {
	@ApiField(note = "主角 [ 战斗数据 ] 中的 阵型", valueClass = PositionPO.class)
	public List<PositionPO> positions;

	public PositionListResp(MasterPO master) {
		// This assigns the same list object the fight data holds, so the reply shows that list as
		// it stands when it is serialized.
		positions = master.fight.positions;
	}
}
