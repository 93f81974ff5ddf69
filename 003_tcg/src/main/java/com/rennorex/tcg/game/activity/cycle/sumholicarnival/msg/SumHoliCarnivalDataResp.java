/*
 * Server-to-client message that carries the player's sumHoliCarnival login data.
 */
package com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.po.SumHoliCarnivalPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1028,
        b = 1,
        from = 2,
        to = 0,
        title = "暑期狂欢登录豪礼数据 の 返回",
        hasContent = true
)
public class SumHoliCarnivalDataResp extends GameMsgOutput {

    @ApiField(note = "暑期狂欢登录数据")
    public SumHoliCarnivalPO data;

    public SumHoliCarnivalDataResp(MasterPO master) {
        // Holds a reference to the player's record, not a copy, so the message carries whatever
        // state that record has when it is serialized.
        this.data = master.activity.cycle.sumHoliCarnival;
    }

    @Override
    public String toString() {
        return "SumHoliCarnivalDataResp(data=" + data + ")";
    }

}
