/*
 * Reply sent after a successful break, carrying the items rolled by each break for display; the
 * state refresh goes separately as GoldenEggDataResp.
 */
package com.rennorex.tcg.game.activity.cycle.egg.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;
import lombok.AllArgsConstructor;
import lombok.ToString;

@MsgDef(
        codec = 1,
        a = 1008,
        b = 3,
        from = 2,
        to = 0,
        title = "砸金蛋执行 の 返回",
        hasContent = true)
@ToString
@AllArgsConstructor
public class BreakEggResp extends GameMsgOutput {

    @ApiField(note = "奖励")
    public MixRes reward;
}
