/*
 * Reply that carries a view of the hang reward; the constructor keeps the given MixRes reference
 * as is, so a null argument is sent as a null reward.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 40000, b = DtMsg.SINGLE_HANG_WATCH_RESP, from = 2, to = 0, title = "洞天福地单服 挂机奖励观察 の 返回", hasContent = true, codec = 1)
public class DtSingleHangWatchResp extends GameMsgOutput {

    @ApiField(note = "奖励")
    public MixRes reward;

    public DtSingleHangWatchResp(final MixRes reward) {
        this.reward = reward;
    }
}
