/*
 * Debug admin menu for the invite feature. Its commands build a player's invite id and set who
 * invited them. They can also wipe the invite data, show it, or simulate a first payment. They
 * call the invite request handlers and the MyInvitePO object held on master, then report back
 * through a notice message.
 */
package com.rennorex.tcg.game.admin.menu.invite;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.invite.msg.InviteDataResp;
import com.rennorex.tcg.game.invite.msg.InviteRecordBuildReq;
import com.rennorex.tcg.game.invite.msg.InviteSetCallerReq;
import com.rennorex.tcg.game.invite.po.MyInvitePO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.util.JsonUtils;

public class InviteMenu extends MenuSetup {
    public InviteMenu() {
        super("微信邀请");

        reg("生成我的邀请ID", 0, "【说明】在玩家身上生成一个邀请ID", (master, params) -> {
            Msg msg = new Msg();
            // The handler reads its request from contentText, so an empty Req is encoded to JSON
            // to give it something to parse.
            msg.contentText = JsonUtils.encode(new InviteRecordBuildReq.Req());
            new InviteRecordBuildReq().handle(msg, master);
            Game.common.notice.message(master, "成功");
        });

        reg("设置邀请人ID", 1, "【参数1】邀请ID", (master, params) -> {
            // When no parameter is given, the inviter id defaults to 1.
            new InviteSetCallerReq().exe(toInt(params, 0, 1), master);
            Game.common.notice.message(master, "设置成功");
        });

        reg("清除我的邀请数据", 0, "", (master, params) -> {
            // A fresh record replaces the old one and must be initialized with master before its
            // data is read and sent to the client.
            master.invite = new MyInvitePO();
            master.invite.initialize(master);
            new InviteDataResp().read(master.invite).send(master);
            Game.common.notice.message(master, "清除成功");
        });

        reg("查看我的邀请ID", 0, "", (master, params) -> {
            Game.common.notice.message(master, master.invite.des());
        });

        reg("模拟首充", 1, "【参数1】金额", (master, params) -> {
            // The paid amount defaults to 100 when omitted.
            master.invite.firstPay.onFirstPay(toDouble(params, 0, 100d));
            Game.common.notice.message(master, "首充成功");
        });
    }

}
