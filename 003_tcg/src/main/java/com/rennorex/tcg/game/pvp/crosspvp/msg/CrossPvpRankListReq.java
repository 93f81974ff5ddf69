/*
 * Answers a ranking list request by building CrossPvpRankListResp from the player and the
 * requested count and sending it at once, with no open check or failure path.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 *
 * 列表请求
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 3, title = "跨服演武场 の 列表请求", hasContent = true)
@MsgInputData(type = CrossPvpRankListReq.Req.class)
public class CrossPvpRankListReq extends GameMsgInput {
    @ApiClass(note = "阵容互换 参数")
    public static final class Req {
        /**
         * Passed on as given with no range check here, so zero or negative values reach
         * CrossPvpRankListResp unchanged.
         */
        @ApiField(note = "前几个")
        public int count;

    }
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        Req req = msg.jsonValue(Req.class);

        new CrossPvpRankListResp(master, req.count).sendNow(master);
    }
}
