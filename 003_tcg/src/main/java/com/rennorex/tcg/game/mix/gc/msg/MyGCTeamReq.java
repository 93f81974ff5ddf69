/*
 * Looks up the caller's team in the shared holder by the team hex id stored in the caller's own
 * record, and sends that team back.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 51000, b = 5, from = 0, to = 2, title = "我的队伍数据 の 请求", hasContent = true)
public class MyGCTeamReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        GCTeamPO team = Game.mix.gc.holder.findTeam(master.mix.gc.teamIdHex);
        // When findTeam returns null the client gets no reply at all, not an empty response.
        if (team != null) {
            new MyGCTeamResp(team).sendNow(master);
        }
    }

}
