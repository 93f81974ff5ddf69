/*
 * Answers a request that has no body with the asker's notebook. It resolves the master from the
 * message, wraps master.note in a NoteResp, and sends it at once.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角笔记本数据的查询
 */
@MsgDef(title = "主角笔记本の请求",
        codec = 1,
        a = 2,
        b = 90,
        from = 0,
        to = 2,
        hasContent = false,
        description = "笔记本是主角数据的一个组成部分")
public class NoteReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);

        NoteResp resp = new NoteResp(master);
        resp.sendNow(master);
    }
}
