/*
 * Reply message that carries the master's birth chart dungeon data to the client.
 */
package com.rennorex.tcg.game.farm.birthChartFb.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.farm.birthChartFb.po.MyBirthChartFbPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 26, b = 2, from = 2, to = 0, title = "山海经信息 の 返回", hasContent = true)
public class BirthChartFbDataResp extends GameMsgOutput {

    @ApiField(note = "山海经数据")
    public MyBirthChartFbPO birthChartFb;

    public BirthChartFbDataResp(MasterPO master) {
        // Holds a reference to the master's own part, not a copy, which MyFarmPO.initialize has
        // made non-null.
        this.birthChartFb = master.farm.birthChartFb;
    }
}
