/*
 * Reply to a create-player request. The code on the base message tells success or failure, and
 * createTime holds the moment this object was built.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.Date;

@MsgDef(codec = 1, a = 2, b = 11, from = 2, to = 0, title = "创建角色の返回消息",
        hasContent = true,
        description = "可以根据code来判断是否创建角色成功")
public class CreateResp extends GameMsgOutput {
    @ApiField(note = "创建时间")
    public Date createTime = new Date();
}
