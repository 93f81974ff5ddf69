/*
 * Reply carrying the player's merge target data. The field references the target object held by
 * the player's merge activity, assigned directly without building a new one.
 */
package com.rennorex.tcg.game.activity.merge.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.merge.po.MergeTargetPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1102, b = 10, from = 2, to = 0,
        title = "我的合服目标数据 の 返回", hasContent = true, description = "")
public class MergeTargetResp extends GameMsgOutput {

    @ApiField(note = "合服目标数据")
    public MergeTargetPO target;

    public MergeTargetResp(MasterPO master) {
        this.target = master.activity.merge.target;
    }
}
