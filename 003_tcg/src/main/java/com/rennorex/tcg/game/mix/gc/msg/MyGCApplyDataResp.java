/*
 * Outbound message whose payload is the master's apply object, read from master.mix.gc.apply at
 * construction; MyGCApplyPO sends one after adding applications or marking a refusal.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.po.MyGCApplyPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 51000, b = 202, from = 2, to = 0, title = "我的申请数据 の 返回", hasContent = true)
public class MyGCApplyDataResp extends GameMsgOutput {

    @ApiField(note = "我的申请数据")
    public MyGCApplyPO apply;

    public MyGCApplyDataResp(MasterPO master) {
        super();
        this.apply = master.mix.gc.apply;
    }

}
