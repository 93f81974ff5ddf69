/*
 * Notice for one newly received gift; with no constructor of its own, item starts null and has to
 * be assigned on the instance.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.friend.gift.FriendGiftItemPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 11,
    from = 2,
    to = 0,
    title = "收到礼物 の 通知",
    hasContent = true
)
public class FriendGiftRecvResp extends GameMsgOutput
{
    @ApiField(note = "礼物信息") public FriendGiftItemPO item;

}
