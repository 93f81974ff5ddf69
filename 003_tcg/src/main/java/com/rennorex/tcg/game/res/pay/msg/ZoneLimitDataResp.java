/*
 * Outgoing game message that carries zone-limited goods data. Unlike its sibling responses, it
 * takes the data object straight from the caller instead of reading it from a player's master.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.pay.spo.ZoneLimitSPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 24, b = 151, from = 2, to = 0, title = "全服限购商品数据 の 返回", hasContent = true)
public class ZoneLimitDataResp extends GameMsgOutput {
    @ApiField(note = "全服限购商品数据")
    public ZoneLimitSPO zoneLimit;
	
    /**
     * The value is stored as given, and a null argument is not rejected here.
     */
    public ZoneLimitDataResp(ZoneLimitSPO zoneLimit) { this.zoneLimit = zoneLimit; }

    @Override
    public String toString() {
        return "ZoneLimitDataResp(zoneLimit=" + this.zoneLimit + ")";
    }
}
