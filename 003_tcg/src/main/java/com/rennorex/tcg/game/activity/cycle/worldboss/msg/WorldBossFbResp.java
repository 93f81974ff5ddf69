/*
 * Server-to-client message carrying the player's world boss dungeon data: activity id, levels
 * passed and today's challenge count record.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.worldboss.po.WorldBossFbPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef (
    codec = 1, a = 1012, b = 2, from = 2, to = 0, hasContent = true,
    title = "世界BOSS副本数据 の 返回 "
)
public class WorldBossFbResp extends GameMsgOutput {

    @ApiField(note = "副本数据", description = "")
    public WorldBossFbPO fb;

    public WorldBossFbResp(MasterPO master) {
        fb = master.activity.cycle.worldBoss.fb;
    }
}
