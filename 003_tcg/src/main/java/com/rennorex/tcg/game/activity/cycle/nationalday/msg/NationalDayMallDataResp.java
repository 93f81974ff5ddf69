/*
 * Server-to-client message carrying the player's national-day shop data. The constructor keeps a
 * reference to the player's live mall object rather than building a copy.
 */
package com.rennorex.tcg.game.activity.cycle.nationalday.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.nationalday.po.NationalDayMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,a = 0x411,b=2, from = 2,to = 0,title = "国庆狂欢大促销数据 の 返回",hasContent = true)
public class NationalDayMallDataResp extends GameMsgOutput {

    public NationalDayMallDataResp(MasterPO master) {
        data = master.activity.cycle.nationalDayMall;
    }

    @ApiField(note = "国庆狂欢大促销数据")
    public NationalDayMallPO data;

    @Override
    public String toString() {
        return "NationalDayMallDataResp(data=" + data + ")";
    }
}
