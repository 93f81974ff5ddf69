/*
 * Carries the master's profile to the client.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.ProfilePO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角个人简介的返回
 */
@MsgDef(title = "主角个人简介の返回",
        codec = 1,
        a = 2,
        b = 31,
        from = 2,
        to = 0,
        hasContent = true,
        description = "个人简介是主角数据的一个组成部分。[PS：该消息既可以由前端发起对应的请求消息，也存在后端主动通知的情形]")
public class ProfileResp extends GameMsgOutput {

    @ApiField(note = "个人简介",
            description = "该数据结构不仅主角自身会使用，好友、公会成员等一些个人信息也会使用此结构")
    public ProfilePO data;

    /**
     * Assigns the master's own ProfilePO by reference, so the response reflects that object's
     * fields at the time it is serialized.
     */
    public ProfileResp(MasterPO master) {
        this.data = master.profile;
    }

}
