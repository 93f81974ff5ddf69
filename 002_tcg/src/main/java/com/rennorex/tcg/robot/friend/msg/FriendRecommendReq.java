/*
 * Content-free recommendation request in group 10, sub-id 20. test sends it only while the
 * add-friend task is unfinished, and the reply leads to an application to the first recommended
 * player.
 */
package com.rennorex.tcg.robot.friend.msg;

import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.robot.RobotPlayer;

@MsgDef(
        codec = 1,
        a = 10,
        b = 20,
        title = "好友推荐 の 请求",
        from = 0,
        to = 2,
        hasContent = false
)
public class FriendRecommendReq extends GameMsgOutput {

    public void test(RobotPlayer player){
        //添加一个之后，就不再推荐好友
        if(!player.task.friendAdd.isDone()) {
            player.sendMsg(this);
        }
    }
}
