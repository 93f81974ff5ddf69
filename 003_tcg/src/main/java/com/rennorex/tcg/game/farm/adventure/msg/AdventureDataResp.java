/*
 * Reply message that carries the master's adventure data to the client.
 */
package com.rennorex.tcg.game.farm.adventure.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.farm.adventure.po.MyAdventurePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 7, b = 11, from = 2, to = 0, title = "冒险信息 の 返回", hasContent = true)
public class AdventureDataResp extends GameMsgOutput {

    @ApiField(note = "冒险推图数据")
    public MyAdventurePO adventure;

    public AdventureDataResp(MasterPO master) {
        // Holds a reference to the master's own part, not a copy.
        this.adventure = master.farm.adventure;
    }
}
