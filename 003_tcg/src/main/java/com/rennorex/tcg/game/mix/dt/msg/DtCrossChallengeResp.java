package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 洞天福地跨服 挑战据点 の 返回
 */
@MsgDef(codec = 1, a = 40000, b = 1006, from = 2, to = 0, title = "洞天福地跨服 挑战据点 の 返回",
	hasContent = true, description = "前端收到此消息表示已经开打了，剧本已在此之前下发了")
public class DtCrossChallengeResp extends GameMsgOutput {

}
