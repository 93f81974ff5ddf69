/*
 * Outbound reply carrying a master's fairy bag, filled in by the constructor from the MasterPO it
 * is given.
 */
package com.rennorex.tcg.game.bag.msg.fairy;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.po.BagFairyPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@ToString
@MsgDef(
        codec = 1,
        a = 3,
        b = 301,
        from = 2,
        to = 0,
        title = "仙器 初始化数据 の 返回",
        hasContent = true)
public class FairyInitResp extends GameMsgOutput{

    @ApiField(note = "主角 [ 仙器 ] 背包数据")
    public BagFairyPO data;

    public FairyInitResp(MasterPO master) {
        // Stores the master's bag field by reference; no copy is made here.
        this.data = master.fairy;
    }
}
