/*
 * Pushes one lottery ticket to the client after its number changes, used in place of resending the
 * player's whole activity data; toString shows the wrapped ticket.
 */
package com.rennorex.tcg.game.activity.cycle.koi.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.koi.po.LotteryPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1011, b = 5, from = 2, to = 0, title = "单个彩票信息更新 ", hasContent = true)
public class SingleLotteryUpdate extends GameMsgOutput {
    @ApiField(note = "单个彩票信息更新")
    public LotteryPO lottery;

    public SingleLotteryUpdate(LotteryPO lottery) {
        this.lottery = lottery;
    }

    @Override
    public String toString() {
        return "SingleLotteryUpdate(lottery=" + lottery + ")";
    }
}
