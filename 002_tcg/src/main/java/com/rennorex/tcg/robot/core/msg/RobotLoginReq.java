/*
 * A robot's login request, sent with the account token and the master id it should enter as.
 */
package com.rennorex.tcg.robot.core.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;
import com.rennorex.tcg.robot.RobotPlayer;

@MsgDef(
        codec = 1,
        a = 1,
        b = 0,
        title = "登陆请求",
        from = 0,
        to = 2,
        hasContent = true
)
public class RobotLoginReq extends MsgOutput {
    @ApiField(note = "登录服给与的账号token")
    public String token;
    @ApiField(note = "主角唯一ID", description = "if该区服下没有创建过角色则传null；else 传主角ID")
    public String masterIdHex;

    /**
     * Sets both fields on this message and then sends it through the player, so each call
     * overwrites the previous values.
     */
    public void test(RobotPlayer player, String token, String masterIdHex) {
        this.token = token;
        this.masterIdHex = masterIdHex;
        player.sendMsg(this);
    }
}
