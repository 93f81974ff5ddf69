/*
 * Handles a request to claim a lucky-value box. Unlike the draw and mall handlers, it overrides
 * the single-argument handle and looks the player up itself with getMaster. It then passes the
 * requested box id to the treasure service without setting any operation code.
 */
package com.rennorex.tcg.game.res.treasurehunt.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 21, b = 5, from = 0, to = 2, title = "领取寻宝商店宝箱 の 请求", hasContent = true)
@MsgInputData(type = GetLuckyBoxReq.Req.class)
public class GetLuckyBoxReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        Req req = msg.jsonValue(Req.class);
        Game.res.treasure.getLuckyBox(master, req.boxId);
    }

    @ApiClass(note = "领取寻宝商店宝箱 の 请求参数")
    public static class Req {
        @ApiField(note = "宝箱id")
        public int boxId;
    }
}
