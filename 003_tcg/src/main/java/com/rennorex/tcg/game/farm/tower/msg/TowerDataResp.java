/*
 * Outgoing message carrying the master's tower data, taken from master.farm.tower by reference
 * when it is constructed.
 */
package com.rennorex.tcg.game.farm.tower.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.farm.tower.po.MyTowerPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 87, b = 2, from = 2, to = 0, title = "玲珑塔信息 の 返回", hasContent = true)
public class TowerDataResp extends GameMsgOutput {

    @ApiField(note = "玲珑塔数据")
    public MyTowerPO tower;

    public TowerDataResp(MasterPO master) {
        this.tower = master.farm.tower;
    }
}
