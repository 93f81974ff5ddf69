/*
 * Client request to create a team under the name given in the JSON body. The name goes unchanged
 * to createTeam on the player's tournament module, and the EcResult it returns is reported to the
 * player through the notice service.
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

@MsgDef(
    codec = 1,
    a = 51000,
    b = 211,
    from = 0,
    to = 2,
    title = "创建队伍 の 请求",
    hasContent = true
)
@MsgInputData(type = GCTeamCreateReq.Req.class)
public class GCTeamCreateReq extends GameMsgInput
{
    @ApiClass(note = "创建队伍 の 请求参数")
    public static class Req
    {
        @ApiField(note = "队伍名称")
        public String teamName;
    }

    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.mix.gc.createTeam(req.teamName);
        Game.common.notice.message(master, r, true);
    }
}
