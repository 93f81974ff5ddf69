/*
 * Reply with the unique ids of heroes the player has used, filled from DtUtils.findHeroUsedIds.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 洞天福地跨服 查询我已使用的英雄唯一ID们 の 返回
 */
@MsgDef(codec = 1, a = 40000, b = 1022, from = 2, to = 0, title = "洞天福地跨服 查询我已使用的英雄唯一ID们 の 返回",
	hasContent = true, description = "")
public class DtCrossHeroUsedResp extends GameMsgOutput {

	@ApiField(note = "已使用的英雄ID唯一列表")
	public List<String> heroIdList;

}
