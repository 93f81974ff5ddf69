/*
 * Handles the client's paid request to unlock the next chapter early. The JSON body is read into
 * Req, and the activity id goes to the player's savage wild data.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1027, b = 3, from = 0, to = 2, title = "莽荒纪花钱提前解锁下一章副本 の 请求", hasContent = true)
@ApiClass(note = "莽荒纪提前解锁请求")
@MsgInputData(type = SavageWildBuyUnlockReq.Req.class)
public class SavageWildBuyUnlockReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // If this player does not hold the activity, the player gets a notice and nothing is
        // unlocked.
        master.activity.cycle.savageWild.payUnlock(req.activityId);
    }

    @ApiClass(note = "花钱提前解锁下一章副本 の 请求参数")
    public static final class Req {
        @ApiField(note = "活动id")
        public int activityId;
    }
}
