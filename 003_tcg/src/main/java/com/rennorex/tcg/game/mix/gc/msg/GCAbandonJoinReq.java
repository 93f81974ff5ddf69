/*
 * Client request to withdraw a join application to one team. The JSON body is read into Req, and
 * its team id is passed to abandonTeam on the player's tournament module. The EcResult that comes
 * back is reported to the player through the notice service.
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
    b = 237,
    from = 0,
    to = 2,
    title = "放弃申请 の 请求",
    hasContent = true
)
@MsgInputData(type = GCAbandonJoinReq.Req.class)
public class GCAbandonJoinReq extends GameMsgInput
{
    @ApiClass(note = "放弃申请 の 请求参数")
    public static class Req
    {
        @ApiField(note = "队伍唯一id")
        public String teamIdHex;
    }

    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.mix.gc.abandonTeam(req.teamIdHex);
        Game.common.notice.message(master, r, true);
    }
}
