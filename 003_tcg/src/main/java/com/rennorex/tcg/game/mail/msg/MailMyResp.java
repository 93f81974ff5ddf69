/*
 * Reply carrying a master's whole mail data.
 */
package com.rennorex.tcg.game.mail.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mail.po.MyMailPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,a = 6,b = 2,from = 2,to = 0, title = "我的邮件数据(包含所有邮件) の 返回",hasContent = true)
public class MailMyResp extends GameMsgOutput {
    @ApiField(note = "我的邮件数据",description = "包含所有邮件de列表，以及其他的一些配置数据")
    public MyMailPO data;
    public MailMyResp(MasterPO master) {
        // Holds the same MyMailPO object as master.mail, so the state sent is its state at send
        // time.
        this.data = master.mail;
    }
}
