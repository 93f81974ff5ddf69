/*
 * Answers a team-list request at once by sending the requesting master a list response built from
 * every team value object the shared holder returns.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 51000, b = 101, from = 0, to = 2, title = "全部队伍列表 の 请求", hasContent = true)
public class GCTeamListReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        new GCTeamListResp(Game.mix.gc.holder.getAllTeamVO()).sendNow(master);
    }
}
