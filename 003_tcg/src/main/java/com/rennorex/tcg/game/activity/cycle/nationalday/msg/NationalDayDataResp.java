/*
 * Server-to-client message carrying the player's whole national-day login data. The constructor
 * keeps a reference to the player's live login object rather than building a copy.
 */
package com.rennorex.tcg.game.activity.cycle.nationalday.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.nationalday.po.NationalDayLoginPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,a = 0x411,b=1, from = 2,to = 0,title = "国庆狂欢登录豪礼数据 の 返回",hasContent = true)
public class NationalDayDataResp extends GameMsgOutput {

    public NationalDayDataResp(MasterPO master) {
        data = master.activity.cycle.nationalDayLogin;
    }

    @ApiField(note = "国庆狂欢登录数据")
    public NationalDayLoginPO data;

    @Override
    public String toString() {
        return "NationalDayDataResp(data=" + data + ")";
    }
}
