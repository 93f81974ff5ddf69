/*
 * Outgoing message that carries the player's whole birth-chart call-up activity object to the
 * client. The constructor stores a reference to the object held on the player record, so the
 * message shows that object's state at the time it is serialized.
 */
package com.rennorex.tcg.game.activity.cycle.birthchartcallup.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.birthchartcallup.BirthChartCallUpPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的兽魂祈祷数据
 *
 */
@MsgDef(codec = 1, a = 1020, b = 1, from = 2, to = 0, title = "我的兽魂祈祷up数据 の 返回 ", hasContent = true)
public class BirthchartCallUpDataResp extends GameMsgOutput {

    @ApiField(note = "兽魂祈祷up数据")
    public BirthChartCallUpPO birthChartCallUp;

    public BirthchartCallUpDataResp(MasterPO master) {
        this.birthChartCallUp = master.activity.cycle.birthChartCallUp;
    }

    @Override
    public String toString() {
        return "BirthchartCallUpDataResp(birthChartCallUp=" + birthChartCallUp + ")";
    }
}
