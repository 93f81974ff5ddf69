/*
 * Handler for a seven-day box claim. It reads Req from the JSON body and calls getReward on the
 * player's seven-day activity with req.boxId, under GDOperation.A_SEVEN_DAY_EXPERIENCE_REWARD.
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
        type = GetSevenDayBoxReq.Req.class
)
@MsgDef(
        codec   = 1,
        a       = 1100,
        b       = 2,
        from    = 0,
        to      = 2,
        title   = " 获取七日历练宝箱 の 请求",
        hasContent = false
)
public class GetSevenDayBoxReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The operation is in place only between this line and clearOperation, so it covers
        // exactly the getReward call and is removed before the handler returns.
        master.cur.op.setOperation(GDOperation.A_SEVEN_DAY_EXPERIENCE_REWARD);
        master.activity.open.sevenDay.getReward(req.boxId);
        master.cur.op.clearOperation();
    }

    @ApiClass(
            note = "获取七日历练宝箱 の 请求参数"
    )
    public static class Req {
        @ApiField(note = "宝箱ID", description = "")
        public int boxId;
    }
}
