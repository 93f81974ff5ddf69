/*
 * Pushes one of a player's cycle exchange malls, with its items and their purchase counts, to the
 * client. CycleExchangeMallPO sends it after a successful exchange.
 */
package com.rennorex.tcg.game.activity.cycle.dateexchange.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.dateexchange.po.CycleExchangeMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1042, b = 2, from = 2, to = 0, title = "单个循环兑换商城数据 の 更新", hasContent = true)
public class CycleExchangeMallDataResp extends GameMsgOutput {
    
    @ApiField(note = "单个循环兑换商城")
    public CycleExchangeMallPO mall;
    
    public CycleExchangeMallDataResp(CycleExchangeMallPO mall) {
        // Keeps the given mall object itself; nothing is copied when the message is built.
        this.mall = mall;
    }
    
    @Override
    public String toString() {
        return "CycleExchangeMallDataResp(" +
                "mall=" + mall +
                ")";
    }
    
}
