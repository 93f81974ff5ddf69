package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 洞天福地跨服 弃坑 の 返回
 */
@MsgDef(codec = 1, a = 40000, b = 1018, from = 2, to = 0, title = "洞天福地跨服 弃坑 の 返回",
	hasContent = false, description = "")
public class DtCrossDropResp extends GameMsgOutput {

}
