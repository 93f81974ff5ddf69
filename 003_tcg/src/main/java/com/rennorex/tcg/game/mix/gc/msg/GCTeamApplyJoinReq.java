/*
 * Client request to apply to several teams at once. The JSON body is read into Req, its whole
 * teamIds list goes to applyJoinTeam on the player's tournament module, and the EcResult is
 * reported to the player through the notice service.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(
    codec = 1,
    a = 51000,
    b = 235,
    from = 0,
    to = 2,
    title = "申请加入队伍 の 请求",
    hasContent = true
)
@MsgInputData(type = GCTeamApplyJoinReq.Req.class)
public class GCTeamApplyJoinReq extends GameMsgInput
{
    @ApiClass(note = "申请入队 の 请求参数")
    public static class Req
    {
        @ApiField(note = "队伍列表", valueClass = String.class)
        public List<String> teamIds;

        public Req()
        {
            // Starts empty, so a body that leaves out teamIds still reaches applyJoinTeam with an
            // empty list, not null.
            this.teamIds = new ArrayList<>();
        }
    }

    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.mix.gc.applyJoinTeam(req.teamIds);
        Game.common.notice.message(master, r, true);
    }
}
