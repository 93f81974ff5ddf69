/*
 * Builds the outgoing message that carries a player's whole birth-chart week card state. The
 * constructor stores master.activity.cycle.birthchartWeekCard in the one payload field, and
 * toString renders that field as text.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.MyBirthchartWeekCardPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1009,
        b = 1,
        from = 2,
        to = 0,
        title = "兽魂周卡数据 の 返回 ",
        hasContent = true
)
public class BirthChartWeekCardDataResp extends GameMsgOutput{

    @ApiField(note = "兽魂周卡数据")
    public MyBirthchartWeekCardPO birthchartWeekCard;

    public BirthChartWeekCardDataResp(MasterPO master) {
        // This assigns the master's own object rather than a copy, so any change made to that
        // object before the message is encoded appears in the message.
        this.birthchartWeekCard = master.activity.cycle.birthchartWeekCard;
    }

    @Override
    public String toString() {
        return "BirthChartWeekCardDataResp(" +
                "birthchartWeekCard=" + birthchartWeekCard +
                ")";
    }

}
