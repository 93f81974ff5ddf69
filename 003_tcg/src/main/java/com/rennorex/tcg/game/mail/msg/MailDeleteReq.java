/*
 * Handles a delete request: the JSON body becomes a MailDeleteOption, the master's mail performs
 * the deletion, and the reply carries the deleted ids.
 */
package com.rennorex.tcg.game.mail.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.mail.vo.MailDeleteOption;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1,a = 6,b = 6,from = 0,to = 2,title = "邮件删除 の 请求",hasContent = true)
@MsgInputData(type=MailDeleteOption.class)
public class MailDeleteReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        MailDeleteOption option = msg.jsonValue(MailDeleteOption.class);
        EcResult<List<String>> r = master.mail.delete(option);
        MailDeleteResp resp = new MailDeleteResp();
        // The reply is sent on success or failure; resp.ec(r) attaches the result, and the id list
        // is whatever getData returns.
        resp.deletedIdHexList = r.getData();
        master.cur.cc().sendNow(resp.ec(r));
    }
}
