/*
 * Outgoing message carrying the master's totemple data. The constructor takes master.farm.totemple
 * as a reference, so the message holds that same object.
 */
package com.rennorex.tcg.game.farm.totemple.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.farm.totemple.po.MyTotemplePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 86, b = 2, from = 2, to = 0, title = "图腾圣殿信息 の 返回", hasContent = true)
public class TotempleDataResp extends GameMsgOutput {

    @ApiField(note = "图腾圣殿数据")
    public MyTotemplePO totemple;

    public TotempleDataResp(MasterPO master) {
        this.totemple = master.farm.totemple;
    }
}
