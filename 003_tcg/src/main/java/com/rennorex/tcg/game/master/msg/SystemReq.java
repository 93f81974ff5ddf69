/*
 * Answers a request that has no body with the asker's system settings. It resolves the master from
 * the message, wraps master.system in a SystemResp, and sends it at once.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角系统配置的查询
 *
 * <p>系统配置存储在{@link MasterPO}上
 */
@MsgDef(title = "主角系统配置の请求",
        codec = 1,
        a = 2,
        b = 20,
        from = 0,
        to = 2,
        hasContent = false,
        description = "系统配置是主角数据的一个组成部分")
public class SystemReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);

        SystemResp resp = new SystemResp(master);
        resp.sendNow(master);
    }

    /**
     * Returns fixed text because the request has no fields and no body.
     */
    @Override
    public String toString() {
        return "SystemReq()";
    }
}
