/*
 * Handles the client's Christmas-tree data request by replying at once with the player's tree
 * record; the request body is not read.
 */
package com.rennorex.tcg.game.activity.cycle.cristmastree.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1053, b = 1, from = 0, to = 2, title = "圣诞树数据 の 请求 ", hasContent = false)
public class CristmasTreeDataReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO masterPO) {
        new CristmasTreeDataResp(masterPO).sendNow(masterPO);
    }
}
