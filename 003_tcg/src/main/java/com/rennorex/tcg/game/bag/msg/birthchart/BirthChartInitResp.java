/*
 * Outbound reply carrying a master's birth chart bag, filled in by the constructor from the
 * MasterPO it is given.
 */
package com.rennorex.tcg.game.bag.msg.birthchart;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.po.BagBirthChartPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@ToString
@MsgDef(
        codec = 1,
        a = 3,
        b = 61,
        from = 2,
        to = 0,
        title = "兽魂 初始化数据 の 返回",
        hasContent = true)
public class BirthChartInitResp extends GameMsgOutput{

    @ApiField(note = "主角 [ 兽魂 ] 背包数据")
    public BagBirthChartPO data;

    public BirthChartInitResp(MasterPO master) {
        // Stores the master's bag field by reference; no copy is made here.
        this.data = master.birthChart;
    }
}
