/*
 * Server-to-client message that carries a player's hang-shop record; noticeUpdate in
 * SumHoliCarnivalHangPO builds it and sends it at once.
 */
package com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.po.SumHoliCarnivalHangPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1028,
        b = 2,
        from = 2,
        to = 0,
        title = "暑期狂欢小卖部数据 の 返回",
        hasContent = true
)
public class SumHoliCarnivalHangDataResp extends GameMsgOutput {

    @ApiField(note = "暑期狂欢小卖部数据")
    public SumHoliCarnivalHangPO data;

    public SumHoliCarnivalHangDataResp(MasterPO master) {
        // Holds a reference to the player's record rather than a copy, so the message carries the
        // item counts as they stand at serialization.
        this.data = master.activity.cycle.sumHoliCarnivalHang;
    }

    @Override
    public String toString() {
        return "SumHoliCarnivalHangDataResp(data=" + data + ")";
    }

}
