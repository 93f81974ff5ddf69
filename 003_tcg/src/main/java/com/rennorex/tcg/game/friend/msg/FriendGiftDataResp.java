/*
 * Notice carrying the master's whole received-gift record; the constructor stores a reference to
 * the master's FriendGiftPO rather than building a new one.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.friend.gift.FriendGiftPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 19,
    from = 2,
    to = 0,
    title = "收到的礼物的数据 の 通知",
    hasContent = true
)
public class FriendGiftDataResp extends GameMsgOutput
{
    public FriendGiftDataResp(MasterPO master) {
        this.gift = master.friend.gift;
    }



    @ApiField(note = "收到的好友赠礼列表") public FriendGiftPO gift;

}
