/*
 * Reply holding only the player's current ladder rank, read from getRank when the reply is
 * constructed.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 30000, b = 15, from = 2, to = 0, title = "跨服天梯赛排名 の 返回"
        , hasContent = true
)
public class LadderUpdateRankResp extends GameMsgOutput {
    @ApiField(note = "跨服天梯赛排名")
    public int myRank;

    public LadderUpdateRankResp(MasterPO master) {
        // The value is a snapshot taken at construction, so later rank changes need a new message.
        myRank = master.pvp.ladder.getRank();
    }
}
