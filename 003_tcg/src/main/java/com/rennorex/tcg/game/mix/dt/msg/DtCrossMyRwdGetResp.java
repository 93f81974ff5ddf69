package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * dt-用户领取自己据点的收益 回复
 */
@MsgDef(a = 40000, b = DtMsg.CROSS_MY_RWD_GET_RESP, from = 2, to = 0, title = "洞天福地跨服 领取我的指定据点收益 の 返回", hasContent = false, description = "", codec = 1)
public class DtCrossMyRwdGetResp extends GameMsgOutput {


}
