/*
 * Reply listing the received aid heroes for one funcId; FriendAidRecvReq fills items only with
 * heroes that passed its power check for that mode.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.friend.aid.FriendAidRecvItem;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(
    codec = 1,
    a = 10,
    b = 0x21,
    from = 2,
    to = 0,
    title = "获取指定功能收到的好友援助 の 返回",
    hasContent = true
)
public class FriendAidRecvResp extends GameMsgOutput {

    @ApiField(note = "功能ID")
    public int                       funcId;

    @ApiField(note = "该功能好友援助的返回", valueClass = FriendAidRecvItem.class)
    public List<FriendAidRecvItem> items;

    public FriendAidRecvResp(int funcId, List<FriendAidRecvItem> items) {
        this.funcId = funcId;
        this.items = items;
    }

}
