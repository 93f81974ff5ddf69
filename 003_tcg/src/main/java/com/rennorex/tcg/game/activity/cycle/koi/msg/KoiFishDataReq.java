/*
 * Handles a client request that has no body by replying at once, to the requesting player only,
 * with the server-wide koi-fish status held by the activity manager.
 */
package com.rennorex.tcg.game.activity.cycle.koi.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1011, b = 3, from = 0, to = 2, title = "锦鲤活动全服数据 の 请求", hasContent = false)
public class KoiFishDataReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        new KoiFishDataResp(Game.activity.koiFish.status).sendNow(master);
    }
}
