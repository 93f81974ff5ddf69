/*
 * Reply message that carries the master's endless mode data to the client.
 */
package com.rennorex.tcg.game.farm.endless.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.farm.endless.po.MyEndlessPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 14, b = 2, from = 2, to = 0, title = "无尽轮回信息 の 返回", hasContent = true)
public class EndlessDataResp extends GameMsgOutput {

    @ApiField(note = "无尽轮回数据")
    public MyEndlessPO endless;

    public EndlessDataResp(MasterPO master) {
        // Holds a reference to the master's own part, not a copy.
        this.endless = master.farm.endless;
    }
}
