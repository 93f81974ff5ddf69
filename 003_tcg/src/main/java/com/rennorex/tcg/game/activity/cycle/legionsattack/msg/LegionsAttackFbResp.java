/*
 * Server-to-client message carrying the player's legions attack fb data. The buy-buff and
 * buy-times handlers send it after a success.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.legionsattack.po.LegionsAttackFbPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <pre>
 * 我的军团入侵副本数据 の 返回
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 2, from = 2, to = 0, title = "我的军团入侵副本数据 の 返回", hasContent = true)
public class LegionsAttackFbResp extends GameMsgOutput {

    @ApiField(note = "军团入侵副本数据")
    public LegionsAttackFbPO data;

    public LegionsAttackFbResp(MasterPO master) {
        super();
        // Holds a reference to the player's fbData, so it carries that object's state at the time
        // of sending.
        this.data = master.activity.cycle.legionsAttack.fbData;
    }
}
