/*
 * Outbound message whose payload is the master's whole team-championship record, master.mix.gc,
 * referenced when the response is built; a null master.mix makes the constructor throw.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.po.MyGCPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 51000, b = 2, from = 2, to = 0, title = "我的组队冠军赛数据 の 返回 ", hasContent = true)
public class MyGCDataResp extends GameMsgOutput {

    @ApiField(note = "我的组队冠军赛数据")
    public MyGCPO gc;

    public MyGCDataResp(MasterPO master) {
        super();
        this.gc = master.mix.gc;
    }

}
