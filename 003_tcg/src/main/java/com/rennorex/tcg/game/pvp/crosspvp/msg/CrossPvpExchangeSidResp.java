/*
 * Success reply for a lineup swap, carrying the two function ids that were swapped, in the order
 * the request gave them.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 *
 * 阵容互换请求 【返回】
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 2, title = "跨服演武场 の 阵容互换返回", hasContent = true)
public class CrossPvpExchangeSidResp extends GameMsgOutput {

    @ApiField(note = "funcId1")
    public int funcId1;
    @ApiField(note = "funcId2")
    public int funcId2;

    public CrossPvpExchangeSidResp(int d1, int d2) {
        this.funcId1 = d1;
        this.funcId2 = d2;
    }
}
