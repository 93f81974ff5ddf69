/*
 * Builds the outgoing update for a single birth-chart week card. The constructor stores the given
 * BirthChartWeekCardPO in item, and toString prints it. One changed card can be sent this way
 * without resending the whole state carried by BirthChartWeekCardDataResp.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.BirthChartWeekCardPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1009,
        b = 3,
        from = 2,
        to = 0,
        title = "单张周卡数据 の 更新 ",
        hasContent = true
)
public class SingleBirthChartCardDataResp extends GameMsgOutput{

    @ApiField(note = "单张周卡数据")
    public BirthChartWeekCardPO item;

    public SingleBirthChartCardDataResp(BirthChartWeekCardPO item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "SingleBirthChartCardDataResp(" +
                "item=" + item +
                ")";
    }
}
