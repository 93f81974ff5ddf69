/*
 * Handles a request for the player's own war log by calling noticeUpdate on the log object held on
 * the master; the request body is not read.
 */
package com.rennorex.tcg.game.mix.cw.msg.log;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 31, from = 2, to = 0, title = "我的国战日志数据 の 请求", hasContent = true)
public class MyCWLogReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        master.mix.cw.log.noticeUpdate();
    }

}
