/*
 * Server-to-client message that carries the player's whole world boss activity object, which holds
 * the dungeon, exchange and shop parts, taken from the player at construction time.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.worldboss.po.WorldBossActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef (
    codec = 1, a = 1012, b = 1, from = 2, to = 0, hasContent = true,
    title = "我的世界BOSS活动数据 の 返回"
)
public class WorldBossActivityResp extends GameMsgOutput {

    @ApiField(note = "世界BOSS活动", description = "")
    public WorldBossActivityPO worldBoss;

    public WorldBossActivityResp(MasterPO master) {
        // Holds the player's live activity object rather than a snapshot, so its contents are
        // whatever the player object holds when it is encoded.
        this.worldBoss = master.activity.cycle.worldBoss;
    }
}
