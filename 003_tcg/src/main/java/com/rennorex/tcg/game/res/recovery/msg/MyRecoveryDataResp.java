/*
 * Outgoing message that carries a player's whole recovery state to the client. The constructor
 * takes the master's MyRecoveryPO, and MyRecoveryPO.noticeUpdate builds and sends this message
 * after each change.
 */
package com.rennorex.tcg.game.res.recovery.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.recovery.po.MyRecoveryPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1, a = 37, b = 1, from = 2, to = 0,
    title = "我的资源找回数据 の 返回  ", hasContent = true
)
public class MyRecoveryDataResp extends GameMsgOutput {

    @ApiField(note = "资源找回数据")
    public MyRecoveryPO recovery;

    public MyRecoveryDataResp(MasterPO master) {
        this.recovery = master.res.recovery;
    }

    @Override
    public String toString() {
        return "MyRecoveryDataResp(recovery=" + this.recovery + ")";
    }
}
