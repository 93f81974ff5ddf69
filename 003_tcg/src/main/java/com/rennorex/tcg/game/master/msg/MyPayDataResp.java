/*
 * Sends the master's pay data, taken directly from MasterPO.pay when the response is constructed.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pay.po.MyPayPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角充值付费数据的返回
 */
@MsgDef(title = "主角充值付费信息の返回",
        codec = 1,
        a = 2,
        b = 110,
        from = 2,
        to = 0,
        hasContent = true,
        description = "上线的时候也会主动发一下")
public class MyPayDataResp extends GameMsgOutput {

    @ApiField(note = "主角充值付费信息", description = "")
    public MyPayPO pay;

    /**
     * Assigns the same MyPayPO object the master holds, not a copy, so the data sent is that
     * object's state when it is serialized.
     */
    public MyPayDataResp(MasterPO master) {
        this.pay = master.pay;
    }
}
