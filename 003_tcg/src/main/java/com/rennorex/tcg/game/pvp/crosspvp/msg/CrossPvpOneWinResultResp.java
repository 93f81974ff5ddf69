/*
 * Outbound message reporting one fight's outcome for a given funcId. Nothing in it decides the
 * result; it only carries the id and the win flag.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 *
 * 一次战斗结束输赢结果 【返回】
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 13, title = "跨服演武场 の 一次战斗结束输赢 返回", hasContent = true)
public class CrossPvpOneWinResultResp extends GameMsgOutput {

    @ApiField(note = "funcId")
    public int funcId;

    @ApiField(note = "输赢和")
    public boolean win;

    public CrossPvpOneWinResultResp(int d1, boolean win) {
        this.funcId = d1;
        this.win = win;
    }
}
