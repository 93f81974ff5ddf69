/*
 * Floating one-line notice (10000/11), given by content id and parameters. There is no
 * constructor, so the sender sets both fields.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 10000, b = 11, from = 2,  to = 0,
        title = "消息通知（上方飘过一行字）", hasContent = true)
public class NoticeMessageResp extends GameMsgOutput {

    @ApiField(note = "内容ID")
    public int contentId;

    @ApiField(note = "内容参数")
    public List<Object> paramList;
}
