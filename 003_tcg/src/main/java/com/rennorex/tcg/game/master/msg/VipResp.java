/*
 * Carries the master's VIP data to the client.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.vip.VipPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角VIP数据的返回
 */
@MsgDef(title = "主角VIP数据の返回",
        codec = 1,
        a = 2,
        b = 51,
        from = 2,
        to = 0,
        hasContent = true,
        description = "VIP数据是主角数据的一个组成部分。[PS：该消息既可以由前端发起对应的请求消息，也存在后端主动通知的情形]")
public class VipResp extends GameMsgOutput {

    @ApiField(note = "VIP数据")
    public VipPO data;

    /**
     * Assigns the master's own VipPO by reference rather than copying it, so the response shows
     * that object's state at serialization.
     */
    public VipResp(MasterPO master) {
        this.data = master.vip;
    }
}
