/*
 * Handles the client's init request by sending the full initial data set for the player.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

@MsgDef(codec = 1, a = 2, b = 1, from = 0, to = 2, title = "获取主角初始化信息の请求",
        hasContent = false, description = "这一个初始化请求发送之后，会收到N条服务器发送的各种初始化需要的返回消息")
public class InitReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        SA.stat.event.onMasterInit(master);
        // The order matters. All init messages go out first, then the done marker, and only after
        // that does the player enter.
        InitPack.send(master);
        new InitDoneResp().sendNow(master);
        master.onEnter();
    }

}
