/*
 * Handles the client request to claim one war order point reward. The JSON body is read into Req,
 * and its tid, the reward tier id, is passed to getReward on the master's war order data.
 */
package com.rennorex.tcg.game.activity.cycle.war.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1004, b = 4, from = 0, to = 2, title = "获取战令积分奖励 の 请求", hasContent = false)
@MsgInputData(type=GetWarOrderRewardReq.Req.class)
public class GetWarOrderRewardReq extends GameMsgInput {    
    @Override
    public void handle(Msg msg,MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.activity.cycle.warOrder.getReward(req.tid);
    }
    
    @ApiClass(note = "获取战令积分奖励 の 请求参数")
    public static class Req { 
        @ApiField(note="奖励档位tid")
        public int tid;
    }
}
