/*
 * Outbound message carrying the player's whole FriendAidPO, read from master.friend.aid when the
 * message is constructed; a later reassignment of that field is not reflected.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.friend.aid.FriendAidPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 0x27,
    from = 2,
    to = 0,
    title = "我提交的好友支援的数据 の 返回",
    hasContent = true
)
public class FriendAidDataResp extends GameMsgOutput {

    @ApiField(note = "我提供的支援")
    public FriendAidPO aid;

    public FriendAidDataResp(MasterPO master) {
        this.aid = master.friend.aid;
    }
}
