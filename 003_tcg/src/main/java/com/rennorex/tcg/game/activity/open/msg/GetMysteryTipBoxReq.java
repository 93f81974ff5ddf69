/*
 * Handler for opening a mystery-tip box. It turns the JSON body into Req and passes req.boxId to
 * the player's mystery-tip data, with GDOperation.A_MYSTERY_OF_TIPS_REWARD as the current
 * operation during the call.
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
        type = GetMysteryTipBoxReq.Req.class
)
@MsgDef(
        codec   = 1,
        a       = 1100,
        b       = 12,
        from    = 0,
        to      = 2,
        title   = " 获取锦囊之谜宝箱 の 请求",
        hasContent = false
)
public class GetMysteryTipBoxReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The order matters: the operation is set first, then getReward runs, then the operation
        // is cleared, so anything recorded during the reward sees this operation.
        master.cur.op.setOperation(GDOperation.A_MYSTERY_OF_TIPS_REWARD);
        master.activity.open.mysteryTip.getReward(req.boxId);
        master.cur.op.clearOperation();
    }

    @ApiClass(
            note = "获取锦囊之谜宝箱 の 请求参数"
    )
    public static class Req {
        @ApiField(note = "宝箱ID", description = "")
        public int boxId;
    }
}
