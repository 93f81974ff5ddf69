/*
 * Server-to-client message that carries a player's carnival sale-store record;
 * SumHoliCarnivalMallPO.noticeUpdate builds it and sends it at once.
 */
package com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.po.SumHoliCarnivalMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1028,
        b = 3,
        from = 2,
        to = 0,
        title = "暑期狂欢大促销数据 の 返回",
        hasContent = true
)
public class SumHoliCarnivalMallDataResp extends GameMsgOutput {

    @ApiField(note = "暑期狂欢大促销数据")
    public SumHoliCarnivalMallPO data;

    public SumHoliCarnivalMallDataResp(MasterPO master) {
        // Holds a reference to the player's record rather than a copy, so the message carries the
        // purchase counts as they stand at serialization.
        this.data = master.activity.cycle.sumHoliCarnivalMall;
    }

    @Override
    public String toString() {
        return "SumHoliCarnivalMallDataResp(data=" + data + ")";
    }

}
