/*
 * Handles the client naming the invite record that brought this player in. The record ID goes to
 * the player's invite data first. Only if it is accepted do the be-invited, daily and register
 * parts each react to the new inviter.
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

@MsgDef(codec = 1, a = 72000, b = InviteMsg.SET_CALLER_REQ, from = 0, to = 2, title = "设置我是被哪条邀请记录邀请的 の 请求", hasContent = true)
@MsgInputData(type = InviteSetCallerReq.Req.class)
public class InviteSetCallerReq extends GameMsgInput {

    @ApiClass(note = "")
    public static class Req {
        @ApiField(note = "邀请发起人的邀请ID")public int recordId;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {

        Req req = msg.jsonValue(Req.class);
        exe(req.recordId, master);
    }

    /**
     * Takes a plain record ID and player, so this step can run without a client message.
     */
    public void exe(int recordId, MasterPO master) {

        EcResult r = master.invite.setRecordId(recordId);
        // On rejection the failed result is shown to the player and none of the follow-up calls
        // run.
        if (!r.ok()) {
            Game.common.notice.message(master, r);
            return;
        }

        // addInviter and the daily noticeInviter read the record ID through getRecordIdCur, so
        // they must come after setRecordId.
        master.invite.beInvited.addInviter();
        master.invite.daily.noticeInviter();
        master.invite.register.noticeInviter();
    }

}
