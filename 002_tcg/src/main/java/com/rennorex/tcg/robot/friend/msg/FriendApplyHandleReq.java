/*
 * Request in group 10, sub-id 5, that answers a friend application. test stores the applicant's
 * hex id and the accept flag, then sends only while the robot's add-friend task is not yet done.
 */
package com.rennorex.tcg.robot.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.robot.RobotPlayer;

@MsgDef(
        codec = 1,
        a = 10,
        b = 5,
        title = "处理好友申请 の 请求",
        from = 0,
        to = 2,
        hasContent = false
)
public class FriendApplyHandleReq extends GameMsgOutput {
    @ApiField(note = "申请者的唯一ID")
    public String applicantIdHex;

    @ApiField(note = "是否通过请求")
    public boolean ok;

    public void test(RobotPlayer player, String applicantIdHex, boolean ok){
        this.applicantIdHex = applicantIdHex;
        this.ok = ok;
        //添加一个之后，就不再申请好友
        if(!player.task.friendAdd.isDone()) {
            player.sendMsg(this);
        }
    }
}
