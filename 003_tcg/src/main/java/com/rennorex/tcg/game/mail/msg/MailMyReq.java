/*
 * Answers a request that has no body by looking up the master from the message and sending it the
 * full mail data.
 */
package com.rennorex.tcg.game.mail.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,a = 6,b = 1,from = 0,to = 2, title = "我的邮件数据(包含所有邮件) の 请求",hasContent = false)
public class MailMyReq extends GameMsgInput {
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        new MailMyResp(master).sendNow(master);
    }
}
