/*
 * Reply to a mail operation, carrying the mails it changed; valueClass names MailPO as the list's
 * element type.
 */
package com.rennorex.tcg.game.mail.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;

import java.util.List;

@MsgDef(codec = 1,a = 6,b = 5,from = 2,to = 0,title = "邮件操作 の 返回",hasContent = true)
public class MailOperResp extends MsgOutput {
    @ApiField(note = "被更新的邮件数组",valueClass = MailPO.class)
    public List<MailPO> updates;
}
