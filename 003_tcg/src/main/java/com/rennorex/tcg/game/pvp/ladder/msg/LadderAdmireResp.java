/*
 * Reply to an admire request, carrying the ranks the player has admired, read from their ladder
 * state when the reply is built.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 跨服天梯赛膜拜 の 返回
 */
@MsgDef(codec = 1, a = 30000, b = 11, from = 2, to = 0, title = "跨服天梯赛膜拜 の 返回"
        , hasContent = true
)
public class LadderAdmireResp extends GameMsgOutput {

    @ApiField(valueClass = Integer.class, note = "点赞")
    public List<Integer> data;

    public LadderAdmireResp(MasterPO master) {

        // Assigns the returned list reference without copying it, so the reply shows the state at
        // construction time.
        data = master.pvp.ladder.getAdmireRanks();
    }
}
