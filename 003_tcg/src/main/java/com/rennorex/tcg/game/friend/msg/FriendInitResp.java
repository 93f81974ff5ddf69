/*
 * Carries the player's whole friend data (friends, applications and assistance) to the client for
 * initialisation.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.friend.po.MyFriendPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 好友数据返回初始化
 */
@MsgDef(codec = 2, a = 10, b = 0, from = 2, to = 0, title = "好友数据初始化 の 返回", hasContent = true)
public class FriendInitResp extends GameMsgOutput {

    public FriendInitResp(MasterPO master) {
        // update() runs before the data is captured, so the client gets refreshed state; the
        // no-arg constructor skips this and leaves data null.
        master.friend.update();
        data = master.friend;
    }

    public FriendInitResp() {
    }

    @ApiField(
            note = "我的好友数据",
            description = "包含好友列表，申请列表以及好友援助等信息"
    )
    public MyFriendPO data;
}
