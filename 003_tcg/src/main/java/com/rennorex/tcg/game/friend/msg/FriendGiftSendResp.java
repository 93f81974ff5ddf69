/*
 * Reports the sender's gift state after a send: today's gift count and the per-friend record of
 * who has been gifted.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.Map;

/**
 * 赠送礼物返回
 *
 */
@MsgDef(codec = 1, a = 10, b = 101, from = 2, to = 0, title = "赠送礼物 の 返回", hasContent = true)
public class FriendGiftSendResp extends GameMsgOutput {
    /**
     * Both values are read at construction, so it must be built after the counter and marks are
     * updated.
     */
    public FriendGiftSendResp(MasterPO master) {
        this.sentToday = master.friend.gift.sentToday;
        this.sentMap = master.friend.gift.sentMap;
    }

    @ApiField(note = "今日已送礼物数")
    public int sentToday;

    @ApiField(
            note = "已送过的好友的唯一ID记录",
            description = "Map<IdHex, 是否已送过>",
            keyClass = String.class, valueClass = Boolean.class)
    public Map<String, Boolean> sentMap;
}
