/*
 * Client request to remove one member from the player's team. The JSON body is read into Req, its
 * masterIdHex goes to removeMember on the player's tournament module, and the EcResult is reported
 * back through the notice service.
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
    b = 243,
    from = 0,
    to = 2,
    title = "移除队员 の 请求",
    hasContent = true
)
@MsgInputData(type = GCRemoveMemberReq.Req.class)
public class GCRemoveMemberReq extends GameMsgInput
{
    @ApiClass(note = "移除队员 の 请求参数")
    public static class Req
    {
        @ApiField(note = "队伍唯一id")
        public String masterIdHex;
    }

    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.mix.gc.removeMember(req.masterIdHex);
        Game.common.notice.message(master, r, true);
    }
}
