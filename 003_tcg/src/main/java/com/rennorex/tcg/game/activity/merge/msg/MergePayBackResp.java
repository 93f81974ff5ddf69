/*
 * Reply carrying the player's merge payback data. The field references the payBack object held by
 * the player's merge activity, assigned directly without building a new one.
 */
package com.rennorex.tcg.game.activity.merge.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.merge.po.MergePayBackPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1102, b = 20, from = 2, to = 0,
        title = "我的合服回馈数据 の 返回", hasContent = true, description = "")
public class MergePayBackResp extends GameMsgOutput {

    @ApiField(note = "合服回馈数据")
    public MergePayBackPO payBack;

    public MergePayBackResp(MasterPO master) {
        this.payBack = master.activity.merge.payBack;
    }
}
