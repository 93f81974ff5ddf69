/*
 * Echoes the player's current application settings, the verification flag and the required level,
 * read from master.friend.apply when the response is built.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 10, b = 42, from = 2, to = 0, title = "设置申请好友等级 の 返回", hasContent = true)
public class FriendSetApplyLevelResp extends GameMsgOutput {
    public FriendSetApplyLevelResp(MasterPO master) {
        this.authentication = master.friend.apply.authentication;
        this.levelRequired = master.friend.apply.levelRequired;
    }

    @ApiField(note = "是否开启验证")
    public boolean authentication;
    @ApiField(note = "等级限制")
    public int levelRequired;
}
