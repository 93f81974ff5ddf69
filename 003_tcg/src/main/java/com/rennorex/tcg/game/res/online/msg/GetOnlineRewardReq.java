/*
 * Handles the client's request to claim one online reward: it reads the reward id from the JSON
 * body, passes it to the player's online reward data and reports the outcome to that player.
 */
package com.rennorex.tcg.game.res.online.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 35, b = 2, to = 2, from = 0, title = "领取在线奖励 の 请求 ", hasContent = true)
@MsgInputData(type = GetOnlineRewardReq.Req.class)
public class GetOnlineRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.<Req>jsonValue(Req.class);
        EcResult r = master.res.onlineReward.getReward(req.tid);
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = "领取在线奖励数据 の 请求参数")
    public static class Req {
        @ApiField(note = "奖励id", description = "")
        public int tid;
    }
}
