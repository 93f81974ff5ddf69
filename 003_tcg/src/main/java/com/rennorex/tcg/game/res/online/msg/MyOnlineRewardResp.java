/*
 * Outgoing message carrying the player's online reward data, including which reward ids are
 * already claimed; the online reward data sends it after each successful claim.
 */
package com.rennorex.tcg.game.res.online.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.online.OnlineRewardPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 35, b = 1, to = 0, from = 2, title = "我的在线奖励数据 の 返回  ", hasContent = true)
public class MyOnlineRewardResp extends GameMsgOutput {
    @ApiField(note = "在线奖励数据")
    public OnlineRewardPO onlineReward;

    public MyOnlineRewardResp(MasterPO master) {
        // Takes the player's own data object, not a copy.
        this.onlineReward = master.res.onlineReward;
    }

    @Override
    public String toString() {
        return "MyOnlineRewardResp(onlineReward=" + this.onlineReward + ")";
    }
}
