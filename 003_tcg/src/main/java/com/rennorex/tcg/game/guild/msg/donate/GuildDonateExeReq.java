/*
 * Handles a donation request: when the guild check passes, the donation type from the JSON body
 * goes to the player's donation data.
 */
package com.rennorex.tcg.game.guild.msg.donate;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会捐献执行 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 402, from = 0, to = 2, title = "公会捐献执行 の 请求", hasContent = true)
@MsgInputData(type = GuildDonateExeReq.Req.class)
public class GuildDonateExeReq extends GameMsgInput {

    @ApiClass(note = "公会捐献 の 请求参数")
    public static class Req {
        @ApiField(note = "捐献类型")
        public int type;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        // 请求参数
        Req req = msg.jsonValue(Req.class);
        // 处理
        if (master.guild.checkGuild().ok()) {
            // Operation 703 is marked on the player's current state around the donate call and
            // cleared right after that call returns.
            master.cur.op.setOperation(703);
            master.guild.donate.donate(req.type);
            master.cur.op.clearOperation();
        }
    }

}
