/*
 * Handles the client's buff pick. The decoded activity id and buff index are passed together to
 * the player's savage wild data, which finds that activity and applies the choice.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1027, b = 4, from = 0, to = 2, title = "莽荒纪选择buff の 请求", hasContent = true)
@MsgInputData(type = SavageWildChooseBuffReq.Req.class)
@ApiClass(note = "莽荒纪选择buff请求")
public class SavageWildChooseBuffReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.activity.cycle.savageWild.chooseBuff(req.activityId, req.buffIdx);
    }

    @ApiClass(note = "选择buff の 请求参数")
    public static final class Req {
        @ApiField(note = "活动ID")
        public int activityId;
        /**
         * Expected to be 1, 2 or 3 according to its note. The value is forwarded as given, so any
         * range handling happens in chooseBuff.
         */
        @ApiField(note = "buff的序号，1/2/3")
        public int buffIdx;
    }
}
