/*
 * Notice listing the hex ids of gifts just removed from the master's list; FriendGiftHandleReq
 * sends it with the claimed gifts.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.friend.gift.FriendGiftItemPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(
    codec = 1,
    a = 10,
    b = 13,
    from = 2,
    to = 0,
    title = "好友礼物移除 の 通知",
    hasContent = true
)
public class FriendGiftRemoveResp extends GameMsgOutput {
    /**
     * Only the ids are kept, in the order of targets; an empty list gives an empty _idHexList, and
     * duplicate ids are all kept.
     */
    public FriendGiftRemoveResp(List<FriendGiftItemPO> targets) {
        for(FriendGiftItemPO giftItem : targets) {
            this._idHexList.add(giftItem._idHex);
        }
    }


    @ApiField(note = "礼物de唯一ID") public List<String> _idHexList
        = new ArrayList<>();
}
