/*
 * Reply shape for a hang reward claim: times is noted as the minutes that can be claimed, and
 * reward starts as an empty MixRes, so it is not null unless reassigned.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 40000, b = DtMsg.SINGLE_HANG_GET_RESP, from = 2, to = 0, title = "洞天福地单服 挂机奖励领取 の 返回", hasContent = true, codec = 1)
public class DtSingleHangGetResp extends GameMsgOutput {

    @ApiField(note = "可以领的分钟数")
    public int times;

    @ApiField(note = "奖励")
    public MixRes reward;

    public DtSingleHangGetResp() {

        reward = new MixRes();
    }
}
