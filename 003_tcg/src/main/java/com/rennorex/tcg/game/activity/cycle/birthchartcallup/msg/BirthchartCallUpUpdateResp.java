/*
 * Outgoing partial update of birth-chart call-up data that holds only two values. One is the
 * prayer count. The other, m0, is kept as a long and by its field note is the gold to be returned
 * after the activity.
 */
package com.rennorex.tcg.game.activity.cycle.birthchartcallup.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 部分祈祷数据
 *
 */
@MsgDef(codec = 1, a = 1020, b = 4, from = 2, to = 0, title = "部分祈祷数据 の 更新", hasContent = true)
public class BirthchartCallUpUpdateResp extends GameMsgOutput {

    @ApiField(note = "祈祷次数")
    public int callNum;

    @ApiField(note = "活动后需要返还的金币")
    public long m0;

    public BirthchartCallUpUpdateResp(int callNum, long m0) {
        this.callNum = callNum;
        this.m0 = m0;
    }

    @Override
    public String toString() {
        return "BirthchartCallUpUpdateResp(callNum=" + callNum + ", m0=" + m0 + ")";
    }
}
