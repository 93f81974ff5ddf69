/*
 * Client request, with no parameters, for the join applications to the player's team. The handler
 * calls findApplyInfo on the player's tournament module and reports the EcResult through the
 * notice service.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 51000,
    b = 231,
    from = 0,
    to = 2,
    title = "队伍申请信息 の 请求",
    hasContent = true
)
public class GCTeamApplyInfoReq extends GameMsgInput
{
    @Override
    public void handle(Msg msg, MasterPO master)
    {
        EcResult r = master.mix.gc.findApplyInfo();
        Game.common.notice.message(master, r, true);
    }
}
