/*
 * Handler for a wonderland-roaming box claim. It parses Req from the JSON body and hands req.boxId
 * to the player's roam activity data, marked with GDOperation.A_ROAM_WONDERLAND_REWARD.
 */
package com.rennorex.tcg.game.activity.open.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgInputData(
        type = GetWonderlandBoxReq.Req.class
)
@MsgDef(
        codec   = 1,
        a       = 1100,
        b       = 32,
        from    = 0,
        to      = 2,
        title   = " 获取云游仙境宝箱 の 请求",
        hasContent = false
)
public class GetWonderlandBoxReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Setting the operation before getReward and clearing it afterwards limits this operation
        // code to the reward call alone.
        master.cur.op.setOperation(GDOperation.A_ROAM_WONDERLAND_REWARD);
        master.activity.open.roam.getReward(req.boxId);
        master.cur.op.clearOperation();
    }

    @ApiClass(
            note = "获取云游仙境宝箱 の 请求参数"
    )
    public static class Req {
        @ApiField(note = "宝箱ID", description = "")
        public int boxId;
    }
}
