/*
 * Handles a mail operation request: the JSON body becomes a MailOperOption, which is applied
 * through the master's mail and yields the changed mails.
 */
package com.rennorex.tcg.game.mail.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailOperOption;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 6, b = 4, from = 0, to = 2, title = "邮件操作 の 请求", hasContent = true)
@MsgInputData(type = MailOperOption.class)
public class MailOperReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        MailOperOption option = msg.jsonValue(MailOperOption.class);
        EcResult<List<MailPO>> r = master.mail.oper(option);
        // A failed result goes out as a notice message and no MailOperResp is sent; only success
        // replies with the updated mails.
        if (!r.ok()) {
            Game.common.notice.message(master, r);
        } else {
            MailOperResp resp = new MailOperResp();
            resp.updates = r.getData();
            master.cur.cc().sendNow(resp.ec(r));
        }
    }

}
