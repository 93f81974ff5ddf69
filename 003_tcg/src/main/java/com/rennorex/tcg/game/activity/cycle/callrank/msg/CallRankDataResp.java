/*
 * Server-to-client reply carrying a player's summon-rank record; CallRankPO.noticeUpdate sends it
 * when the activity id changes.
 */
package com.rennorex.tcg.game.activity.cycle.callrank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.callrank.po.CallRankPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(codec = 1, a = 1044, b = 1, from = 2, to = 0, title = "召唤排行数据 の 返回 ", hasContent = true)
@ToString
public class CallRankDataResp extends GameMsgOutput {

    @ApiField(note = "召唤排行数据")
    public CallRankPO data;

    /**
     * The payload refers to the player's record object itself, not a copy.
     */
    public CallRankDataResp(MasterPO masterPO) {
        data = masterPO.activity.cycle.callRank;
    }

}
