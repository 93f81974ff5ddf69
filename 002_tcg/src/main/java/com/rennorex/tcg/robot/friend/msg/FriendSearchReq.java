/*
 * Search request in group 10, sub-id 1, that always searches for the name "1". test sends it only
 * until the search task is done; that task is marked by the search reply handler.
 */
package com.rennorex.tcg.robot.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.robot.RobotPlayer;

@MsgDef(
        codec = 1,
        a = 10,
        b = 1,
        title = "搜索好友 の 请求",
        from = 0,
        to = 2,
        hasContent = true
)
public class FriendSearchReq extends GameMsgOutput {
    @ApiField(note = "好友名字")
    public String name;

    public void test(RobotPlayer player){
        this.name = "1";
        //搜索一个之后，就不再搜索好友
        if(!player.task.friendSearch.isDone()) {
            player.sendMsg(this);
        }
    }
}
