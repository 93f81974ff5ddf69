/*
 * Outbound reply carrying a master's equipment bag, filled in by the constructor from the given
 * MasterPO.
 */
package com.rennorex.tcg.game.bag.msg.equip;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.po.BagEquipPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@ToString
@MsgDef(
        codec = 1,
        a = 3,
        b = 21,
        from = 2,
        to = 0,
        title = "装备 初始化数据 の 返回",
        hasContent = true)
public class EquipInitResp extends GameMsgOutput {

    @ApiField(note = "主角 [ 装备 ] 背包数据")
    public BagEquipPO data;

    public EquipInitResp(MasterPO master) {
        // Stores the master's bag field by reference; no copy is made here.
        this.data = master.equips;
    }
}
