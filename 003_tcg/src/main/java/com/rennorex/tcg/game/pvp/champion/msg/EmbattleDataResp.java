/*
 * Reply carrying one ChampionEmbattlePO, the lineup data that EmbattleDataReq builds from the
 * newest round where the player has a group.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionEmbattlePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 31,
        b = 12,
        from = 2,
        to = 0,
        title = "我的冠军赛布阵信息 の 返回",
        hasContent = true)
public class EmbattleDataResp extends GameMsgOutput {
    @ApiField(
            note = "冠军赛布阵信息"
    )
    public ChampionEmbattlePO data;

    /**
     * Keeps the passed object by reference, with no copy and no null check.
     */
    public EmbattleDataResp(ChampionEmbattlePO data) {
        this.data = data;
    }

}
