/*
 * Create-master request in group 2, sub-id 10, carrying a name, a gender and a robot flag that
 * defaults to true. test fills the name and gender and sends at once, with no task check, unlike
 * the friend requests.
 */
package com.rennorex.tcg.robot.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;
import com.rennorex.tcg.robot.RobotPlayer;

@MsgDef(
        codec = 1,
        a = 2,
        b = 10,
        title = "创建主角 の 请求",
        from = 0,
        to = 2,
        hasContent = true
)
public class RobotCreateReq extends MsgOutput {
    @ApiField(note = "主角姓名")
    public String name;
    @ApiField(note = "性别")
    public byte gender;
    @ApiField(note = "是否是机器人", description = "机器人的话，名字就不检查了")
    public boolean robot = true;

    public void test(RobotPlayer player, String name, byte gender) {
        this.name = name;
        this.gender = gender;
        player.sendMsg(this);
    }
}
