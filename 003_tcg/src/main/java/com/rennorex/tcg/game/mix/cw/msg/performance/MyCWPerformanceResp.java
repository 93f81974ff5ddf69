/*
 * Outgoing message carrying the player's war performance object, taken from the master; the
 * constructor only picks that object up.
 */
package com.rennorex.tcg.game.mix.cw.msg.performance;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.po.CWPerformancePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 90, from = 2, to = 0, title = "我的国战战绩数据 の 更新", hasContent = true)
public class MyCWPerformanceResp extends GameMsgOutput {

    @ApiField(note = "我的国战战绩数据")
    public CWPerformancePO performance;

    public MyCWPerformanceResp(MasterPO master) {
        this.performance = master.mix.cw.performance;
    }

}
