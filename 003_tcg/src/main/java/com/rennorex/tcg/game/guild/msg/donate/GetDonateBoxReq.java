/*
 * Handles a request to get a guild donation box. Unlike the other handlers, it overrides the
 * single-argument handle and gets the player from the message itself. It then reads the box id
 * and, if the guild check passes, passes the id to the player's donation data.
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
 * 获取公会捐献宝箱 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 403, from = 0, to = 2, title = "获取公会捐献宝箱 の 请求", hasContent = true)
@MsgInputData(type = GetDonateBoxReq.Req.class)
public class GetDonateBoxReq extends GameMsgInput {

    @ApiClass(note = "获取公会捐献 の 请求参数")
    public static class Req {
        @ApiField(note = "宝箱id")
        public int boxId;
    }

    @Override
    public void handle(Msg msg) {
        // 角色
        MasterPO master = getMaster(msg);
        // 请求参数
        Req req = msg.jsonValue(Req.class);
        // 处理
        if (master.guild.checkGuild().ok()) {
            master.guild.donate.getDonateBox(req.boxId);
        }
    }

}
