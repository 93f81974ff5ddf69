/*
 * Reply carrying the player's merge sign-in data. The field references the sign object held by the
 * player's merge activity, assigned directly without building a new one.
 */
package com.rennorex.tcg.game.activity.merge.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.merge.po.MergeSignPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1102, b = 40, from = 2, to = 0,
        title = "合服签到数据 の 返回", hasContent = true, description = "")
public class MergeSignDataResp extends GameMsgOutput {

    @ApiField(note = "合服签到数据")
    public MergeSignPO sign;

    public MergeSignDataResp(MasterPO master) {
        this.sign = master.activity.merge.sign;
    }
}
