/*
 * Server-to-client message carrying the player's world boss shop data, meaning the activity id and
 * the purchase count of each goods item.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.worldboss.po.WorldBossMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef (
    codec = 1, a = 1012, b = 20, from = 2, to = 0, hasContent = true,
    title = "世界boss商店数据 の 返回"
)
public class WorldBossMallResp extends GameMsgOutput {

    @ApiField(note = "商店数据", description = "")
    public WorldBossMallPO mall;

    public WorldBossMallResp(MasterPO master) {
        mall =  master.activity.cycle.worldBoss.mall;
    }
}
