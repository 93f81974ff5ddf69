/*
 * Notification carrying today's count of invited friends in num; the sender must set num, which
 * defaults to 0.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 72000, b = 102, from = 2,to = 0, title = "每日邀请的好友数量变更 の 通知", hasContent = true, codec = 1)
public class InviteDailyNumChangeResp extends GameMsgOutput{
    @ApiField(note = "今日邀请数量") public int num;
}
