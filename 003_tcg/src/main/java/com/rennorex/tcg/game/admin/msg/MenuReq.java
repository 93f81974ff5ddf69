/*
 * Answers a GM menu request by building a MenuResp, which fills itself with the current admin
 * menus, and sending it straight back on the player's connection.
 */
package com.rennorex.tcg.game.admin.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 99999,
        b = AdminMsg.menu_req,
        from = 0,
        to = 2,
        title = "GM菜单の请求",
        hasContent = false,
        description = "普通玩家提升为GM权限之后，就可以获取GM功能菜单了"
)
public class MenuReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        MenuResp resp = new MenuResp();
        master.cur.cc().sendNow(resp);
    }
}
