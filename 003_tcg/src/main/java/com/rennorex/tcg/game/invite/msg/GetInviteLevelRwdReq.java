/*
 * Request handler that claims an invite level reward from a level and a reward id. It marks the
 * call with operation code 71003 while the level tracker processes it, then sends the result as a
 * notice.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 72000, b = 301, from = 2,to = 0, title = "领取邀请等级奖励 の 请求 ", hasContent = true, codec = 1)
@MsgInputData(type = GetInviteLevelRwdReq.Req.class)
public class GetInviteLevelRwdReq extends GameMsgInput{
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(71003);
        // Every level, including 1, is passed to the level tracker here. InviteManager records
        // level-1 guests on the register side, and register rewards have their own request.
        EcResult r = master.invite.level.getLevelRwd(req.level, req.tid);
        master.cur.op.clearOperation();
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = "领取邀请等级奖励 の 请求参数")
    public static class Req{
        @ApiField(note = "等级", description = "1级 30级 60级，其中1级对应邀请注册奖励") public int level;
        @ApiField(note = "奖励id") public int tid;
    }
}
