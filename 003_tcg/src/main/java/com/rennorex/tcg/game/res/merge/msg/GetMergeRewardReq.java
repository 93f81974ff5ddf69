/*
 * Handles the client's request to claim the merge reward: it delegates to the player's merge data
 * and reports the success or failure result back to that player.
 */
package com.rennorex.tcg.game.res.merge.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 36, b = 2, to = 2, from = 0, title = "领取合服奖励 の 请求 ", hasContent = true)
public class GetMergeRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        EcResult r = master.res.merge.getMergeReward();
        Game.common.notice.message(master, r, true);
    }
}
