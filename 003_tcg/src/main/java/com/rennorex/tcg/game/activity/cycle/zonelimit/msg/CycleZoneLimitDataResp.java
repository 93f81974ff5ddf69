/*
 * Outgoing message that carries the server-wide cycle zone-limit data to the client, wrapping the
 * one CycleZoneLimitSPO passed to the constructor; toString prints that object.
 */
package com.rennorex.tcg.game.activity.cycle.zonelimit.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.zonelimit.CycleZoneLimitSPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 循环全服限购商品数据 の 返回
 */
@MsgDef(codec = 1, a = 1007, b = 2, from = 2, to = 0
        , title = "循环全服限购商品数据 の 返回"
        , hasContent = true)
public class CycleZoneLimitDataResp extends GameMsgOutput {

    @ApiField(note = "循环全服限购商品数据")
    public CycleZoneLimitSPO data;

    /**
     * Keeps the given reference with no null check, so a null argument is sent as null data.
     */
    public CycleZoneLimitDataResp(CycleZoneLimitSPO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CycleZoneLimitDataResp(" +
                "data=" + data +
                ')';
    }
}
