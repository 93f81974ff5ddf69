/*
 * Pushes to the client the friend entries whose data changed, holding the list given to the
 * constructor.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.friend.po.FriendPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 10, b = 40, from = 2, to = 0, title = "好友信息更新 の 返回", hasContent = true)
public class FriendUpdateResp extends GameMsgOutput {
    public FriendUpdateResp(List<FriendPO> updates) {
        this.updates = updates;
    }

    @ApiField(note = "发生数据变更的好友信息", valueClass = FriendPO.class)
    public List<FriendPO> updates;
}
