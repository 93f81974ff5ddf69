/*
 * Server-to-client message carrying the player's legions attack exchange data. The exchange
 * handler sends it after a successful exchange.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.legionsattack.po.LegionsAttackExchangePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <pre>
 * 军团入侵捐献结果 の 返回
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 3, from = 2, to = 0, title = "军团入侵捐献结果 の 返回", hasContent = true)
public class LegionsAttackExchagneResp extends GameMsgOutput {

    @ApiField(note = "军团入侵兑换数据")
    public LegionsAttackExchangePO data;

    public LegionsAttackExchagneResp(MasterPO master) {
        // Points at the player's exchangeData object when the message is built; nothing is copied.
        this.data = master.activity.cycle.legionsAttack.exchangeData;
    }
}
