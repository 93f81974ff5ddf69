/*
 * Login reply for the client; its constructor stamps the current server time and copies the open
 * and merge times from Game.status.
 */
package com.rennorex.tcg.game.login.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;

@MsgDef(codec = 1,a = 1,b = 1,from = 2,to = 0,title = "登录返回", hasContent = true,description = "区域服务器会在完成玩家初始化数据之后告诉客户端")
public class LoginResp extends MsgOutput {

    @ApiField(note = "网关服的clientChannelId")
    public String clientChannelId;

    @ApiField(note = "是否已经创建主角")
    public boolean masterCreated;

    @ApiField(note="服务器当前时间")
    public long timestamp;

    @ApiField(note="开服时间")
    public long openTime;

    @ApiField(note="合服时间")
    public long mergeTime;

    public LoginResp() {
        // Without Game.status, openTime and mergeTime stay 0; clientChannelId and masterCreated
        // are left at null and false by this constructor.
        if (Game.status!=null) {
            this.openTime = Game.status.openTime;
            this.mergeTime = Game.status.mergeTime;
        }
        this.timestamp = System.currentTimeMillis();
    }

}
