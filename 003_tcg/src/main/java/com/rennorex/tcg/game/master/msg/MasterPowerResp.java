/*
 * Carries a single number, the master's power, read once when the response is built.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角战力数据
 *
 * <p>战力取自{@link MasterPO#power}
 */
@MsgDef(title = "主角战力 の 返回",
        codec = 1,
        a = 2,
        b = 9001,
        from = 2,
        to = 0,
        hasContent = true)
public class MasterPowerResp extends GameMsgOutput {

    @ApiField(note = "战力")
    public long power;

    /**
     * Copies the primitive long from master.power.value, so later changes to the master's power do
     * not change a response that has already been built.
     */
    public MasterPowerResp(MasterPO master) {
        this.power = master.power.value;
    }
}
