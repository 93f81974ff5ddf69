/*
 * Reply that hands the player's own champion tournament data to the client.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.po.MyChampionPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 31,
        b = 100,
        from = 2,
        to = 0,
        title = "我的冠军赛数据 の 返回",
        hasContent = true)
public class MyChampionDataResp extends GameMsgOutput {
    @ApiField(
            note = "我的冠军赛数据"
    )
    public MyChampionPO champion;

    /**
     * Takes master.pvp.champion by reference rather than copying it, so the reply and the master
     * share one MyChampionPO; master and its pvp field must be non-null.
     */
    public MyChampionDataResp(MasterPO master) {
        this.champion = master.pvp.champion;
    }
}
