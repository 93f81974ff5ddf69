/*
 * Reply to a successful aid commit, carrying the FriendAidItemPO returned by
 * master.friend.aid.commit; it is built only when that result is ok.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.friend.aid.FriendAidItemPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 0x1F,
    from = 2,
    to = 0,
    title = "好友援助提交 の 返回",
    hasContent = true
)
public class FriendAidCommitResp extends GameMsgOutput {

    @ApiField(note = "提交信息")
    public FriendAidItemPO item;

    public FriendAidCommitResp(FriendAidItemPO item) {
        this.item = item;
    }

}
