/*
 * Server-pushed update under MY_CROSS_PLAY_TIMES, a code with no matching request, carrying only
 * the playTimes object of master.mix.dtCross, by reference, rather than the whole cross-server
 * data.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * dt-用户挑战次数数据 更新
 */
@MsgDef(a = 40000, b = DtMsg.MY_CROSS_PLAY_TIMES, from = 2, to = 0, title = "我的洞天福地挑战次数数据 の 更新 ", hasContent = true, codec = 1)
public class MyDtPlayTimesResp extends GameMsgOutput {

    @ApiField(note = "我的洞天福地挑战次数数据")
    public PlayTimesPO playTimes;

    public MyDtPlayTimesResp(final MasterPO master) {

        playTimes = master.mix.dtCross.playTimes;
    }
}
