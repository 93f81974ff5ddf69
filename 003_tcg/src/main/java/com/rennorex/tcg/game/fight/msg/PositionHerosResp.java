/*
 * Outgoing reply that carries a function ID and the heroes resolved for that formation. Its public
 * fields are filled by the formation-heroes request handler.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 4, b = 16, from = 2, to = 0, title = "玩家阵型配置中的英雄数据 の 返回", hasContent = true)
public class PositionHerosResp extends GameMsgOutput {
	@ApiField(note = "功能ID")
	public int funcId;
	@ApiField(note = "阵型中的英雄们", valueClass = HeroPO.class)
	public List<HeroPO> heroList;

	public PositionHerosResp(int funcId, List<HeroPO> heroList) {
		this.funcId = funcId;
		this.heroList = heroList;
	}

}
