/*
 * Client request to accept or reject one player's join application. The body gives the applicant's
 * id and the confirm flag, which are passed to handleJoin in that order, and the EcResult is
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

@MsgDef(
    codec = 1,
    a = 51000,
    b = 233,
    from = 0,
    to = 2,
    title = "处理入队申请 の 请求",
    hasContent = true
)
@MsgInputData(type = GCTeamApplyHandleReq.Req.class)
public class GCTeamApplyHandleReq extends GameMsgInput
{
    @ApiClass(note = "处理入队申请 の 请求参数")
    public static class Req
    {
        @ApiField(note = "玩家唯一id")
        public String masterIdHex;
        @ApiField(note = "是否同意")
        public boolean confirm;
    }

    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.mix.gc.handleJoin(
            req.masterIdHex,
            req.confirm
        );
        Game.common.notice.message(master, r, true);
    }
}
