/*
 * Outgoing reply that carries one saved formation. The update handler sends it, and so do the
 * formation rules for each sibling formation they change.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 4, b = 14, from = 2, to = 0, title = "玩家阵型配置更新 の 返回", hasContent = true)
public class PositionUpdateResp extends GameMsgOutput {
	@ApiField(note = "保存的阵型")
	public PositionPO position;

	public PositionUpdateResp(PositionPO position) {
		this.position = position;
	}
}
