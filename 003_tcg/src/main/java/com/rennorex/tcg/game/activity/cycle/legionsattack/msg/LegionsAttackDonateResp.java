/*
 * Server-to-client message carrying the player's legions attack donate data. Both the donate and
 * the reward-claim handlers send it after a success.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.legionsattack.po.LegionsAttackDonatePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <pre>
 * 军团入侵捐献结果 の 返回
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 4, from = 2, to = 0, title = "军团入侵捐献结果 の 返回", hasContent = true)
public class LegionsAttackDonateResp extends GameMsgOutput {

    @ApiField(note = "军团入侵捐献数据")
    public LegionsAttackDonatePO data;

    public LegionsAttackDonateResp(MasterPO master) {
        // Takes the player's donateData by reference when the message is built.
        this.data = master.activity.cycle.legionsAttack.donateData;
    }
}
