/*
 * Carries one player's seven-day login activity data to the client. The constructor reads the
 * record straight from the given player's resources, so the message reflects that player's record.
 */
package com.rennorex.tcg.game.res.logintwo.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.logintwo.SevenDayLoginTwoPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1101, b = 01, from = 2, to = 0, title = "狂欢七天乐 の 返回",hasContent = true)
public class SevenDayLoginTwoDataResp extends GameMsgOutput{

    @ApiField(note = "狂欢七天乐")
    public SevenDayLoginTwoPO data;

    public SevenDayLoginTwoDataResp(MasterPO master){
        this.data = master.res.sevenDayLoginTwo;
    }

    @Override
    public String toString() {
        return "SevenDayLoginTwoDataResp(data=" + data + ")";
    }
}
