/*
 * Response telling the client which renown reward id was claimed. It carries only that id, set by
 * the constructor.
 */
package com.rennorex.tcg.game.mix.cw.msg.task;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * @模块: 国战名望
 * @机能: 领取奖励
 */
@MsgDef(
        codec = 1, a = 50000, b = 86,
        from = 2, to = 0,
        title = "领取国战名望奖励 の 返回",
        hasContent = true)
public class GetCWDignitaryRwdResp extends GameMsgOutput{
    public GetCWDignitaryRwdResp(int tid) {
        this.tid = tid;
    }

    @ApiField(note = "领取的奖励id")
    public int tid;

}
