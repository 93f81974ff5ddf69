/*
 * Outgoing message that sends the player's own guild data (MyGuildPO) to the client.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.MyGuildPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, from = 2, to = 0
        , a = 18
        , b = 2, title = "我的公会数据 の 返回", hasContent = true)
public class MyGuildResp extends GameMsgOutput {

    @ApiField(note = "我的公会数据")
    public MyGuildPO data;

    public MyGuildResp(MyGuildPO pasGuildPO) {
        data = pasGuildPO;
    }

    @Override
    public String toString() {
        return "MyGuildResp(data=" + data + ")";
    }
}
