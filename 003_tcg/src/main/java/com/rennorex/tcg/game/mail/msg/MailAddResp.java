/*
 * Push to the client carrying one new mail; the constructor stores the given MailPO as the message
 * body.
 */
package com.rennorex.tcg.game.mail.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,a = 6,b = 3,from = 2,to = 0,title = "新邮件 の 通知",hasContent = true)
public class MailAddResp extends GameMsgOutput {
    @ApiField(note = "新邮件")
    public MailPO mail;
    public MailAddResp(MailPO mail) {
        this.mail = mail;
    }
}
