package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * dt-一键领取所有单服和多服收益 回复
 */
@MsgDef(a = 40000, b = DtMsg.RWD_GET_ALL_RESP, from = 2, to = 0, title = "洞天福地 一键领取奖励 の 返回", hasContent = false, codec = 1)
public class DtRwdGetAllResp extends GameMsgOutput {


}
