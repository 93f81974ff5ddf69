/*
 * Reply to a delete request, listing the _idHex of each removed mail.
 */
package com.rennorex.tcg.game.mail.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1,a = 6,b = 7,from = 2,to = 0,title = "邮件删除 の 返回",hasContent = true)
public class MailDeleteResp extends GameMsgOutput {
    @ApiField(note = "被删除的邮件的_idHex的数组")
    public List<String> deletedIdHexList;
}
