/*
 * Reply carrying the player's merge mall data. The field references the player's own merge mall
 * object, which is assigned directly rather than copied into a new object.
 */
package com.rennorex.tcg.game.activity.merge.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.merge.po.MergeMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1102, b = 30, from = 2, to = 0,
        title = "合服商店数据 の 返回", hasContent = true, description = "")
public class MergeMallDataResp extends GameMsgOutput {

    @ApiField(note = "合服商店数据")
    public MergeMallPO mall;

    public MergeMallDataResp(MasterPO master) {
        this.mall = master.activity.merge.mall;
    }
}
