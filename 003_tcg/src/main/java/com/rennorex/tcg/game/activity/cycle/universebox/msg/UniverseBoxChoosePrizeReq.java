/*
 * Client request that sets the universe box ultimate prize: handle decodes the JSON body into Req
 * and hands tid, together with the player, to choosePrize on the player's universe box state.
 */
package com.rennorex.tcg.game.activity.cycle.universebox.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 乾坤宝匣设置终极大奖 の 请求
 */
@MsgDef(codec = 1, a = 1024, b = 2, from = 0, to = 2, title = "乾坤宝匣设置终极大奖 の 请求", hasContent = false)
@MsgInputData(type = UniverseBoxChoosePrizeReq.Req.class)
public class UniverseBoxChoosePrizeReq extends GameMsgInput {

    @ApiClass(note = "乾坤宝匣设置终极大奖 の 请求参数")
    public static class Req {
        @ApiField(note = "终极大奖id",description = "乾坤宝匣终极大奖id")
        public int tid;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Any checking of tid and any reply are left to choosePrize, because this handler sends
        // nothing itself.
        master.activity.cycle.universeBox.choosePrize(master,req.tid);
    }

    @Override
    public String toString() {
        return "UniverseBoxChoosePrizeReq()";
    }
}
