/*
 * Outgoing message that sends the player's guild activity data to the client. It can also carry a
 * flag saying whether the activity level went up.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.MyGuildActivePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, from = 2, to = 0
        , a = 18
        , b = 8, title = "我的公会活跃数据 の 返回", hasContent = true)
public class MyGuildActiveResp extends GameMsgOutput {

    @ApiField(note = "我的公会活跃数据")
    public MyGuildActivePO active;

    @ApiField(note = "是否升级")
    public boolean isLevelUp;

    /**
     * This constructor leaves isLevelUp at its default of false.
     */
    public MyGuildActiveResp(MyGuildActivePO p) {
        active = p;
    }

    public MyGuildActiveResp(MyGuildActivePO p, boolean isLevelUp) {
        active = p;
        this.isLevelUp = isLevelUp;
    }

    @Override
    public String toString() {
        return "MyGuildActiveResp(active=" + active + ", isLevelUp=" + isLevelUp + ")";
    }
}
