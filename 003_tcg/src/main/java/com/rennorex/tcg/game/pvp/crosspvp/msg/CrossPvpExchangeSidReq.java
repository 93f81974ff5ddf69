/*
 * Swaps two lineups identified by funcId1 and funcId2 through the player's cross PvP logic. On
 * success the same two ids go back to the client; on failure a notice is shown.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 *
 * 阵容互换请求
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 1, title = "跨服演武场 の 阵容互换请求", hasContent = true)
@MsgInputData(type = CrossPvpExchangeSidReq.Req.class)
public class CrossPvpExchangeSidReq extends GameMsgInput {
    @ApiClass(note = "阵容互换 参数")
    public static final class Req {
        @ApiField(note = "funcId1")
        public int funcId1;
        @ApiField(note = "funcId2")
        public int funcId2;

    }
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        Req req = msg.jsonValue(Req.class);
        // Unlike the challenge requests, no open-time check is made before this call.
        EcResult r = master.pvp.crossPvp.handleExchangeSide(master, req.funcId1, req.funcId2);
        
        if (r.ok()) {
            // The reply only echoes the requested ids and carries no lineup data.
            new CrossPvpExchangeSidResp(req.funcId1, req.funcId2).sendNow(master);
        }else {
            Game.common.notice.message(master, r, true);
        }
    }
}
