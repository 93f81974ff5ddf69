/*
 * Outbound message whose payload is the master's selection-round record, read from
 * master.mix.gc.trial at construction; a null master.mix or gc makes the constructor throw.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.po.MyGCTrialPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 51000, b = 302, from = 2, to = 0, title = "我的选拔赛数据 の 返回 ", hasContent = true)
public class MyGCTrialDataResp extends GameMsgOutput {

    @ApiField(note = "我的选拔赛数据")
    public MyGCTrialPO trial;

    public MyGCTrialDataResp(MasterPO master) {
        super();
        this.trial = master.mix.gc.trial;
    }
}
