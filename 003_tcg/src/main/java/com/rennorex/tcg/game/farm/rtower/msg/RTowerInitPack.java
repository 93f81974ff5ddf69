/*
 * Outgoing message carrying the master's race-tower state, which the constructor takes from
 * master.farm.rtower as a reference, not a copy.
 */
package com.rennorex.tcg.game.farm.rtower.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.farm.rtower.po.MyRTowerPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 200, b = 11, from = 2, to = 0, title = "种族塔信息 の 推送", hasContent = true)
public class RTowerInitPack extends GameMsgOutput {

    @ApiField(note = "种族塔数据")
    public MyRTowerPO rtower;

    public RTowerInitPack(MasterPO master) {
        this.rtower = master.farm.rtower;
    }
}
