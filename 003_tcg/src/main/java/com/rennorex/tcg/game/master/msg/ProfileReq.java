/*
 * Answers a request that has no body with the asker's profile. It resolves the master from the
 * message, wraps master.profile in a ProfileResp, and sends it immediately.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角个人简介的查询
 */
@MsgDef(title = "主角个人简介の请求",
        codec = 1,
        a = 2,
        b = 30,
        from = 0,
        to = 2,
        hasContent = false,
        description = "个人简介是主角数据的一个组成部分")
public class ProfileReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);

        ProfileResp resp = new ProfileResp(master);
        resp.sendNow(master);
    }
}
