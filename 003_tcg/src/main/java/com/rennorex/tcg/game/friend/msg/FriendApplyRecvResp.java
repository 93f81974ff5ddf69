/*
 * Pushes one incoming friend application to the client as a single FriendApplyItemPO.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.friend.apply.FriendApplyItemPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 4,
    from = 2,
    to = 0,
    title = "收到申请添加好友 の 通知",
    hasContent = true,
    description = "如果申请人的id和已存在列表中的申请人相同，那么前端将旧的申请"
    +"信息剔除，以保证一个申请人只有一条申请记录"
)
public class FriendApplyRecvResp extends GameMsgOutput
{
    public FriendApplyRecvResp(FriendApplyItemPO item) {
        this.item = item;
    }
    /**
     * The no-argument constructor leaves item null until something assigns it.
     */
    public FriendApplyRecvResp() {
    }


    @ApiField(note="申请信息") public FriendApplyItemPO item;


}
