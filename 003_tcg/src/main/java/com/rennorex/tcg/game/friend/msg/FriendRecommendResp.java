/*
 * Carries back to the client a list of player snapshots suggested as friends.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 10, b = 21, from = 2, to = 0, title = "好友推荐 の 返回", hasContent = true)
public class FriendRecommendResp extends GameMsgOutput {

    @ApiField(note = "推荐好友列表", valueClass = MasterSnapshotPO.class)
    public List<MasterSnapshotPO> list;

    public FriendRecommendResp(List<MasterSnapshotPO> list) {
        this.list = list;
    }

    /**
     * Leaves list null; the other constructor stores the given list as is.
     */
    public FriendRecommendResp() {
    }

}
