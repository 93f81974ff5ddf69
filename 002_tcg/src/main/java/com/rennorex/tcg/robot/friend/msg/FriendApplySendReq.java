/*
 * Request in group 10, sub-id 3, that applies to add a friend. test sets the target's hex id and
 * zone code, then sends only until the add-friend task is done, so one completed add ends all
 * further applications.
 */
package com.rennorex.tcg.robot.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.robot.RobotPlayer;

@MsgDef(
        codec = 1,
        a = 10,
        b = 3,
        title = "申请添加好友 の 请求",
        from = 0,
        to = 2,
        hasContent = false
)
public class FriendApplySendReq extends GameMsgOutput {
    @ApiField(note = "好友的唯一ID")
    public String _idHex;

    @ApiField(note = "游戏分区代码", description = "如果为空，则是添加本服好友")
    public String zoneCode;

    public void test(RobotPlayer player, String _idHex, String zoneCode){
        this._idHex = _idHex;
        this.zoneCode = zoneCode;
        //添加一个之后，就不再申请好友
        if(!player.task.friendAdd.isDone()) {
            player.sendMsg(this);
        }
    }
}
