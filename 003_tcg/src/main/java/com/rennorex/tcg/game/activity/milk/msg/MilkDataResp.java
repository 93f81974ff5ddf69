/*
 * Outgoing message carrying a master's `MyMilkPO`; it is sent when requested, after each
 * successful use, and on day rollover.
 */
package com.rennorex.tcg.game.activity.milk.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.milk.MilkMsg;
import com.rennorex.tcg.game.activity.milk.MyMilkPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 返回： 我的各种薅羊毛数据
 */
@MsgDef(
        codec = 1,
        a = 73000,
        b = MilkMsg.DATA_RESP,
        from = 2,
        to = 0,
        title = "我的各种薅羊毛数据 の 返回",
        hasContent = true
)
public class MilkDataResp extends GameMsgOutput {
    @ApiField(note = "我的各种薅羊毛数据")
    public MyMilkPO data;

    public MilkDataResp(MasterPO master) {
        // The field shares the master's own `MyMilkPO` object rather than holding a snapshot of
        // it.
        this.data = master.activity.milk;
    }
}
