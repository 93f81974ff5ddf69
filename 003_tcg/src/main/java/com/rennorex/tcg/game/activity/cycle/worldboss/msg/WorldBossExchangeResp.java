/*
 * Server-to-client message carrying the player's world boss exchange data (activity id and
 * per-goods purchase counts), built directly from the player object passed to the constructor.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.worldboss.po.WorldBossExchangePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef (
    codec = 1, a = 1012, b = 10, from = 2, to = 0, hasContent = true,
    title = "世界boss兑换数据 の 返回"
)
public class WorldBossExchangeResp extends GameMsgOutput{

    @ApiField(note = "兑换数据", description = "")
    public WorldBossExchangePO exchange;

    public WorldBossExchangeResp(MasterPO master) {
        exchange = master.activity.cycle.worldBoss.exchange;
    }
}
