/*
 * Handles a claim for a boss HP reward. It reads the reward id from the JSON body and asks the
 * player's fb record to grant it. A failure is reported to the player as a notice, and success
 * sends nothing from this handler.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1016, b = 7, from = 0, to = 2, hasContent = false, title = "领取血量奖励 の 请求")
@MsgInputData(type = GetZoneBossRewardReq.Req.class)
public class GetZoneBossRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.activity.cycle.zoneBoss.fb.getHpReward(req.tid);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "领取血量奖励 の 请求参数")
    public static class Req {
        @ApiField(note = "奖励ID", description = "")
        public int tid;
    }
}
