/*
 * Outgoing message that carries a player's FreeBackPO, taken from master.res.freeBack in the
 * constructor. FreeBackPO.noticeUpdate builds one and sends it with sendNow when the activity
 * closes on a day span.
 */
package com.rennorex.tcg.game.res.free.back.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.free.back.FreeBackPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 38, b = 1, from = 2, to = 0, hasContent = true, title = "我的免费回退数据 の 返回")
public class MyFreeBackResp extends GameMsgOutput {

    @ApiField(note = "我的免费回退数据")
    public FreeBackPO freeBack;

    public MyFreeBackResp(MasterPO master) {
        this.freeBack = master.res.freeBack;
    }

    @Override
    public String toString() {
        return "MyFreeBackResp(freeBack=" + freeBack + ")";
    }

}
